/*
 * Drives the home controls screen: it picks which business types to show, loads ads and
 * carpool-style orders through Rx streams, and switches pages in response to EventBus events.
 * onResume builds the type list from configManager's home info, starts the loads, syncs the page
 * and offline state with the view, then registers on the default EventBus; onPause unregisters and
 * pushes the current page again. Shared state lives in the BookingPresenter held as homeState:
 * current service type, page state, city name and the per-type ad switch map. Selecting a business
 * type goes out as a code 2 event and returns through onUIEvent, which updates homeState and
 * reloads.
 */
package com.zenmevex.passenger.module.home.controls;

import cartypes.CarTypeConfig;

import com.orhanobut.logger.Logger;

import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.envelope.CodePayloadEnvelope;
import com.zenmevex.passenger.envelope.PayloadEnvelope;
import com.zenmevex.passenger.envelope.TripleEnvelope;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.network.ConnectivityMonitor;
import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePresenter extends BasePresenter implements Listener {
    private final HomeView view;
    private final BookingPresenter homeState;
    private final PassengerRepository session;
    private final HomeRepository carpoolRepository;
    private final ConnectivityMonitor configRepository;
    private final SupportRepository messageService;
    private final CarpoolRepository bizRepository;
    private final ConfigManager configManager;

    /**
     * Null until onResume runs with active true; after that it holds the mapped active types, or
     * the CarTypeConfig defaults when none map.
     */
    private ServiceType[] businessTypes;

    HomePresenter(HomeView homeView, BookingPresenter homeState, PassengerRepository session, HomeRepository carpoolRepository, ConnectivityMonitor configRepository, SupportRepository messageService, CarpoolRepository bizRepository, ConfigManager configManager) {
        this.view = homeView;
        this.homeState = homeState;
        this.session = session;
        this.carpoolRepository = carpoolRepository;
        this.configRepository = configRepository;
        this.messageService = messageService;
        this.bizRepository = bizRepository;
        this.configManager = configManager;

    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with register at the end of onResume, so the handlers below only receive events
        // while the presenter is resumed.
        EventBus.getDefault().unregister(this);
        view.setPage(homeState.getState());
    }

    @Override
    public void onResume() {
        //配置页面
        List<ServiceType> typeList = new ArrayList<>();
        ServiceType[] defaultTypes = CarTypeConfig.Companion.getCarTypes();

        // When active is false, the type list, fixed ads and orders are skipped, but ads, page and
        // offline state below are still updated.
        if (active) {
            List<ConfigValueEntity.HomeBean.ActiveBizBean> activeBiz;
            try {
                activeBiz = configManager.getHomeInfo().getActiveBiz();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while reading the config, including a null home info, falls back to
                // an empty list, which leads to the default types.
                activeBiz = new ArrayList<>();
            }

            //循环加载可用业务
            for (int i = 0; i < activeBiz.size(); i++) {
                // Codes map one to one onto service types; unknown codes are dropped and
                // duplicates are kept. Example: codes 3, 7, 1 give CARPOOL then TAXI, and CARPOOL
                // becomes the default selection.
                switch (activeBiz.get(i).getBusinessType()) {
                    case 1:
                        typeList.add(ServiceType.TAXI);
                        break;
                    case 2:
                        typeList.add(ServiceType.SPECIAL);
                        break;
                    case 3:
                        typeList.add(ServiceType.CARPOOL);
                        break;
                    case 4:
                        typeList.add(ServiceType.EXPRESS);
                        break;
                    case 5:
                        typeList.add(ServiceType.GOODS);
                        break;
                    case 100:
                        typeList.add(ServiceType.AIRPORT_LINE);
                        break;
                }
            }

            ServiceType[] activeTypes = typeList.toArray(new ServiceType[]{});
            businessTypes = activeTypes.length == 0 ? defaultTypes : activeTypes;

            try {
                // If both arrays are empty, defaultTypes[0] throws and the catch swallows it, so
                // the view receives neither types nor a default.
                ServiceType selectedType = activeTypes.length == 0 ? defaultTypes[0] : activeTypes[0];
                view.setBusinessTypes(activeTypes.length == 0 ? defaultTypes : activeTypes);
                view.setDefaultBusinessType(selectedType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //载入固定广告位广告
            loadFixedAds();

            loadCarpoolOrders();
        }

        //加载广告
        loadAdsOnce();
        view.setPage(homeState.getState());
        view.setOffline(!configRepository.isOnline());
        // Registering after the view is synced means every event handled from here on acts on a
        // view already set up for this resume.
        EventBus.getDefault().register(this);
    }

    /**
     * Only acts on the home page, and fetches at most once per service type: the first visit to
     * TAXI fetches ads and marks TAXI, and later visits to TAXI skip the fetch.
     */
    public void loadAdsOnce() {
        //加载广告
        if (homeState.getState() == HomeState.HOME) {
            if (homeState.getServiceSwitches().get(homeState.getServiceType()) == null) {
                // Ad type argument 1 is fetched and the result is passed straight to showAds;
                // errors only reach Logger.d.
                disposables.add(carpoolRepository.getAds(homeState.getCityName(), ServiceType.getCode(homeState.getServiceType()), 1)
                        .compose(RxTransformers.throttleClick())
                        .subscribe(view::showAds, Logger::d)
                );

                // The flag is set right after subscribing, not on success, so a failed fetch is
                // not repeated for that type.
                homeState.getServiceSwitches().put(homeState.getServiceType(), true);
            }
        }
    }

    public ServiceType[] getBusinessTypes() {
        return businessTypes;
    }

    public ServiceType getCurrentBusinessType() {
        return homeState.getServiceType();
    }

    public void loadCarpoolOrders() {
        // Orders load only for CARPOOL, GOODS or AIRPORT_LINE on the home page, and only when
        // logged in; otherwise the view keeps what it already shows.
        if ((homeState.getServiceType() == ServiceType.CARPOOL || homeState.getServiceType() == ServiceType.GOODS || homeState.getServiceType() == ServiceType.AIRPORT_LINE)
                && homeState.getState() == HomeState.HOME) {
            if (session.isLoggedIn()) {
                // AIRPORT_LINE asks for zone 2; CARPOOL and GOODS pass null.
                Integer zone = homeState.getServiceType() == ServiceType.AIRPORT_LINE ? 2 : null;
                // Each raw order becomes a CarpoolOrderVO, and toList delivers the whole converted
                // list to the view in one call.
                disposables.add(bizRepository.getMyOrders(ServiceType.getCode(homeState.getServiceType()), zone)
                        .flatMapIterable(list -> list)
                        .map(CarpoolOrderVO::createFrom)
                        .toList()
                        .compose(RxTransformers.throttleClick())
                        .subscribe(view::showCarpoolOrders, Logger::d));
            }
        }
    }

    public void loadFixedAds() {
        if (homeState.getState() == HomeState.HOME) {
            // Unlike loadAdsOnce, this runs on every call made while on the home page. It uses ad
            // type argument 2 and converts each item with AdFixedVO.createFrom.
            disposables.add(carpoolRepository.getAds(homeState.getCityName(), ServiceType.getCode(homeState.getServiceType()), 2)
                    .flatMapIterable(list -> list)
                    .map(AdFixedVO::createFrom)
                    .toList()
                    .compose(RxTransformers.throttleClick())
                    .subscribe(view::showFixedAds, Logger::d));
        }
    }

    public boolean isHomePage() {
        return homeState.getState() == HomeState.HOME;
    }

    public boolean isLoggedIn() {
        return session.isLoggedIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(PayloadEnvelope env) {
        switch (env.code) {
            case 1:
                    // Code 1 carries a Boolean online flag, and the view gets its negation; any
                    // other payload type throws ClassCastException.
                    view.setOffline(!(boolean) env.payload);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(TripleEnvelope env) {
        // Code 103 only triggers a reload; loadCarpoolOrders still applies its own type, page and
        // login checks.
        if (env.code == 103) {
            //载入拼车订单
            loadCarpoolOrders();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(CodePayloadEnvelope env) {
        switch (env.code) {
            case 3:
                //通知首页刷新
                view.setPage(HomeState.HOME);
                break;

            case 11:
                //通知消息页面刷新
                view.setPage(HomeState.MESSAGE);
                break;

            case 5:
                //通知等待页面刷新
                view.setPage(HomeState.WAITING);
                break;

            case 4:
                //通知确认页面刷新
                view.setPage(HomeState.CONFIRM);
                break;

            case 2:
                //切换顶部业务，并修改navigator下订单加载、广告加载类型
                ServiceType type = (ServiceType) env.payload;
                view.onBusinessTypeSelected(type);
                // The type is stored before the loads below, because each of them reads the
                // current type from homeState.
                homeState.setServiceType(type);
                if (type == ServiceType.CARPOOL || type == ServiceType.AIRPORT_LINE || type == ServiceType.GOODS) {
                    // CARPOOL and GOODS get zone 1; AIRPORT_LINE gets zone 2 and a page number
                    // reset to 1. Other types leave zone and page untouched.
                    homeState.setZoneId(type == ServiceType.AIRPORT_LINE ? 2 : 1);
                    if (type == ServiceType.AIRPORT_LINE) {
                        homeState.setPageNumber(1);
                    }
                }
                loadFixedAds();
                loadAdsOnce();
                loadCarpoolOrders();
                break;
        }
    }

    public void postBusinessTypeEvent(ServiceType type) {
        // The event only reaches onUIEvent while this presenter is registered, that is between
        // onResume and onPause.
        EventBus.getDefault().post(new CodePayloadEnvelope(2, type));
    }

    public void refresh() {
        // Refreshing is left to homeState's back-event handling.
        homeState.handleBackEvent();
    }

    public void sendText(String message) {
        // The query result is discarded; only errors are logged.
        messageService.queryInfo(message)
                .compose(RxTransformers.throttleClick())
                .subscribe(result -> {
                }, Logger::d);
    }
}
