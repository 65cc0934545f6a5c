package com.zenmevex.passenger.common;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.orhanobut.logger.Logger;
import com.zenmevex.base.BaseApplication;
import com.zenmevex.passenger.api.AppUrls;
import com.zenmevex.passenger.service.socket.SocketService;
import com.zenmevex.passenger.util.ResUtils;
import com.zenmevex.utils.ImageLoader;

import java.lang.reflect.Method;

/**
 * The passenger app's Application: points the api and socket clients at the server, builds the
 * app component and registers the ARouter route tables. The map SDK's privacy switches wait for
 * the user's consent (initPrivacy, called by LaunchActivity).
 */
public class Application extends BaseApplication {

    /**
     * The server the app talks to. The JVM system property "passenger.server" overrides it
     * (for example -Dpassenger.server=http://127.0.0.1:9090); the api base URL is this value and
     * the socket URL is the same host with the ws scheme and the path /ws.
     */
    public static final String SERVER_PROPERTY = "passenger.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080";

    /**
     * The route tables the ARouter build plugin would register: ARouter's own and this app's
     * (module "swiftpassenger").
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$swiftpassenger",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$swiftpassenger"};

    public static AppComponent component;

    public static AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        AppUrls.setBaseUrl(server);
        SocketService.setSocketUrl(server.replaceFirst("^http", "ws") + "/ws");

        ResUtils.setContext(this);
        ImageLoader.configure(true, server);

        component = DaggerAppComponent.builder()
                .setModule(new AppModule(this))
                .build();
        component.inject(this);

        initRouter();
    }

    /**
     * Everything that may run only after the user accepted the privacy agreement.
     */
    public void initPrivacy() {
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
    }

    private void initRouter() {
        ARouter.init(this);
        // ARouter.init finds the route tables by scanning the installed dex files, which a build
        // without the arouter-register plugin (or a JVM run) does not have: register them by name
        // the way the plugin does, then let ARouter finish its start-up again.
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            Logger.e(e, "ARouter route registration failed");
        }
    }
}
