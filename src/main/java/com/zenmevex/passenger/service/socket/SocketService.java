/*
 * Keeps one WebSocket connection open for the logged-in passenger and turns its traffic into
 * EventBus events. onCreate registers for events, injects the repositories and calls connect,
 * which replaces the client and schedules a heartbeat runnable that keeps rescheduling itself.
 * When the socket opens, the inner client fetches the passenger, stores the token and clientUuid
 * on the service and sends a login. Incoming messages then set the login flag, dispatch and
 * acknowledge pushes, and post driver locations. Other code drives the service with TripleEnvelope
 * codes: 301 and 302 request locations, 1 refreshes the connection and 2 disconnects.
 */
package com.zenmevex.passenger.service.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.envelope.TripleEnvelope;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.service.socket.message.GetDriverLocationMessage;
import com.zenmevex.passenger.service.socket.message.GetDriverLocationResponseMessage;
import com.zenmevex.passenger.service.socket.message.GetOrderLocationMessage;
import com.zenmevex.passenger.service.socket.message.GetOrderLocationResponseMessage;
import com.zenmevex.passenger.service.socket.message.HeartBeatMessage;
import com.zenmevex.passenger.service.socket.message.LoginMessage;
import com.zenmevex.passenger.service.socket.message.LoginResponseMessage;
import com.zenmevex.passenger.service.socket.message.PushMessage;
import com.zenmevex.passenger.service.socket.message.PushResponseMessage;
import com.zenmevex.passenger.service.socket.message.base.Message;
import com.zenmevex.utils.RxTransformers;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WebSocket服务，负责所有WebSocket相关的业务
 */
public class SocketService extends Service {
    // WebSocket链接地址
    private static String socketUrl = "";
    private static SocketService instance;

    public interface StartListener {
        void onStarted();
    }

    private static StartListener startListener;

    OrderRepository dataStore;

    public PassengerRepository passengerApi;

    /**
     * Bound to the looper of the thread that creates the service, which is the main thread for an
     * Android service, so the heartbeat runnable and the connect calls it makes run there.
     */
    private Handler handler = new Handler();

    /**
     * 心跳包的runnable
     */
    private Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            // Without a passenger login, a client, or a successful socket login, the runnable
            // reconnects instead of checking, so a failed login response leads to a fresh
            // connection on the next run.
            if (passengerApi.isLoggedIn() && socketClient != null && socketClient.isLoggedIn) {
                // 乘客已登录且WebSocket登录成功时，检查心跳
                socketClient.checkHeartBeat();
            } else {
                connect();
            }
            handler.postDelayed(this, 15 * 1000);
        }
    };


    /**
     * 开始连接WebSocket
     */
    private void connect() {
        // When the passenger is not logged in, no client is created but the heartbeat is still
        // scheduled, so the runnable keeps polling until a login appears. An exception from
        // building the URI or connecting is printed, and the heartbeat is scheduled anyway.
        if (passengerApi.isLoggedIn()) {
            try {
                // 重新生成socketClient
                Logger.d("建立新的长链接！！！");
                // 要连接的服务器地址
                URI uri = new URI(socketUrl);
                // The previous client is closed before the field is replaced, so the service only
                // refers to the newest client, whose login flag starts false.
                if (socketClient != null) {
                    socketClient.close();
                }
                socketClient = new SocketClient(uri);
                // 连接运行
                socketClient.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cancelling before posting leaves a single pending heartbeat run, and the first check
        // comes 5 seconds after connect.
        cancelHeartbeat();
        handler.postDelayed(heartbeatRunnable, 5 * 1000);
    }

    /**
     * 断开连接
     */
    private void disconnect() {
        // Unlike connect, this leaves no heartbeat scheduled, so nothing reconnects until event
        // code 1 arrives or the service is created again. Clearing token also makes the next
        // reconnectIfTokenChanged see a change.
        cancelHeartbeat();
        // 尽快关闭掉当前的的WebSocket
        if (socketClient != null && socketClient.isOpen()) {
            socketClient.close();
        }
        socketClient = null;
        token = null;
        clientUuid = null;
    }

    /**
     * 判断token是否改变
     *
     * @param passenger 用户数据
     */
    private void reconnectIfTokenChanged(PassengerEntity passenger) {
        // Compares the passenger's current token with the one used for the last socket login.
        // After disconnect the stored token is null, so any non-null token triggers a reconnect.
        if (!passenger.getToken().equals(token)) {
            // 需要重连
            connect();
        }
    }

    /**
     * 取消心跳
     */
    private void cancelHeartbeat() {
        if (heartbeatRunnable != null) {
            handler.removeCallbacks(heartbeatRunnable);
        }
    }

    /**
     * WebSocket链接URL
     */
    public static void setSocketUrl(String url) {
        socketUrl = url;
    }


    /**
     * 启动服务
     *
     * @param context Context
     */
    public static void start(Context context) {
        Logger.d("SocketService 尝试开启！");
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class);
        context.startService(intent);
    }

    /**
     * 当前乘客的token
     */
    private String token;

    /**
     * 身份Uuid
     */
    private String clientUuid;

    /**
     * websocket实现的客户端
     */
    private SocketClient socketClient;


    /**
     * Sends the error code and message to the server through passengerApi, but only while the
     * passenger is logged in. Both the result and any failure are only logged.
     */
    private void reportError(String errCode, String errMsg) {
        if (passengerApi.isLoggedIn()) {
            passengerApi.sendMessage(errCode, errMsg).compose(RxTransformers.throttleClick()).subscribe(Logger::d, Logger::d);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // 绑定服务接口，暂不使用
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("SocketService 已启动！");

        instance = this;

        if (startListener != null) {
            startListener.onStarted();
        }

        EventBus.getDefault().register(this);

        // Injection has to come before connect, which reads passengerApi.
        Application.getComponent().inject(this);

        connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("SocketService 已销毁！");
        EventBus.getDefault().unregister(this);
        cancelHeartbeat();
        if (socketClient != null) {
            socketClient.close();
        }
        socketClient = null;
        instance = null;
    }

    /**
     * 处理长链接相关事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(TripleEnvelope message) {
        // Code 301 requests a driver location, with the driver id in payload. Code 302 requests an
        // order location, with the order id in payload and the driver id in extra. Both requests
        // are dropped when the socket is not open. Code 1 refreshes the connection, code 2
        // disconnects, and other codes are ignored.
        switch (message.code) {
            case 301:
                // 判断socketClient不为null且长连接处于打开的状态下
                if (socketClient != null && socketClient.isOpen()) {
                    socketClient.sendDriverLocationRequest((String) message.payload);
                }
                break;

            case 302:
                if (socketClient != null && socketClient.isOpen()) {
                    socketClient.sendOrderLocationRequest((String) message.payload, (String) message.extra);
                }
                break;

            case 1:
                if (socketClient != null && socketClient.isOpen()) {
                    // With an open socket, only a changed token causes a reconnect; with no client
                    // or a closed one, connect runs at once.
                    passengerApi.getCurrentPassenger().compose(RxTransformers.throttleClick()).subscribe(passenger -> {
                                // 乘客对象中的token是否有更新
                                reconnectIfTokenChanged(passenger);
                            }
                            , Logger::d);
                } else {
                    // 长链接断开或关闭
                    connect();
                }
                break;

            case 2:
                // 断开长链接
                disconnect();
                break;

            default:
                break;
        }
    }


    /**
     * Client for a single connection. Its three flags are volatile because socket callbacks write
     * them while the heartbeat runnable reads them on the handler's thread.
     */
    private class SocketClient extends WebSocketClient {
        /**
         * 上次收到消息的时间
         */
        private volatile long lastMessageTime;

        /**
         * 心跳丢包计数
         */
        private volatile int heartbeatMissCount;

        /**
         * 是否已经登录成功
         */
        private volatile boolean isLoggedIn;

        /**
         * Uuid of the last handled push, used to skip repeats; it starts empty.
         */
        private String lastPushUuid = "";

        /**
         * @param serverUri 服务器地址
         */
        private SocketClient(URI serverUri) {
            super(serverUri);
        }

        /**
         * 处理推送消息
         *
         * @param message 推送消息
         */
        private String dealWithPush(PushMessage message) {
            // Parses the push content and re-posts it on EventBus as a TripleEnvelope whose code
            // depends on opCode: 101 with the order Uuid, 102 with nothing, 103 or 104 with title
            // and content, or 400 or 500 with the whole data object. Other op codes post nothing.
            // Returns the push Uuid, the same one without posting for a repeat of the last push,
            // or an empty string after reporting the error when parsing or dispatch throws.
            String pushContentString = message.getContent();
            try {
                SocketPushContent pushContent = JSON.parseObject(pushContentString, SocketPushContent.class);
                // 处理重复推送消息
                if (lastPushUuid.equals(pushContent.pushUuid)) {
                    return pushContent.pushUuid;
                }
                switch (pushContent.opCode) {
                    case 1000:
                    case 1006:
                    case 1010:
                        // 携带订单Uuid
                        EventBus.getDefault().post(new TripleEnvelope(101, pushContent.getOrderId()));
                        break;
                    case 1001:
                    case 1002:
                    case 1003:
                    case 1004:
                    case 1008:
                    case 1009:
                    case 1011:
                    case 2120:
                    case 2125:
                    case 2141:
                    case 2142:
                    case 2143:
                    case 2144:
                    case 2145:
                    case 2147:
                    case 2149:
                    case 2160:
                    case 2170:
                    case 3007:
                        EventBus.getDefault().post(new TripleEnvelope(102));
                        break;
                    case 2150:
                    case 3000:
                    case 3004:
                    case 3005:
                        // 携带标题和内容
                        EventBus.getDefault().post(new TripleEnvelope(103, pushContent.data.getTitle(), pushContent.data.getContent()));
                        break;
                    case 2004:
                    case 2131:
                        // 携带标题和内容
                        EventBus.getDefault().post(new TripleEnvelope(104, pushContent.data.getTitle(), pushContent.data.getContent()));
                        break;
                    case 3020:
                        // 携带推送数据
                        EventBus.getDefault().post(new TripleEnvelope(400, pushContent.data));
                        break;
                    case 3030:
                        // 携带推送数据
                        EventBus.getDefault().post(new TripleEnvelope(500, pushContent.data));
                        break;
                    default:
                        break;
                }
                return pushContent.pushUuid;
            } catch (Exception e) {
                reportError(e.toString(), e.getMessage());
                Logger.d("dealWithPushMessage() 解析数据出现异常");
                e.printStackTrace();
            }
            return "";
        }

        /**
         * 获取距离上次收到消息的时间
         *
         * @return 毫秒
         */
        private long millisSinceLastMessage() {
            // lastMessageTime is 0 for a new client, so before its first message this returns the
            // whole current epoch time, far above the 15-second limit.
            return System.currentTimeMillis() - lastMessageTime;
        }

        /**
         * 发送获取订单司机位置请求
         */
        private void sendOrderLocationRequest(String orderId, String driverId) {
            GetOrderLocationMessage msg = new GetOrderLocationMessage(orderId, driverId);
            msg.setClientUuid(clientUuid);
            msg.setAppid("YOUR_SOCKET_APP_ID");
            String callMsg = JSON.toJSONString(msg);
            Logger.d("获取司机位置报文：" + callMsg);
            send(callMsg);
        }

        /**
         * 发送获取司机位置请求
         */
        private void sendDriverLocationRequest(String driverId) {
            GetDriverLocationMessage msg = new GetDriverLocationMessage(driverId);
            msg.setClientUuid(clientUuid);
            msg.setAppid("YOUR_SOCKET_APP_ID");
            String callMsg = JSON.toJSONString(msg);
            Logger.d("获取司机位置报文：" + callMsg);
            send(callMsg);
        }

        /**
         * 生成心跳报文，打印日志并发送
         */
        private void sendHeartBeat() {
            HeartBeatMessage msg = new HeartBeatMessage(clientUuid);
            msg.setClientUuid(clientUuid);
            String loginMsg = JSON.toJSONString(msg);
            Logger.d("心跳报文：" + loginMsg);
            // a closed connection is left to the miss count, which reconnects after 3 misses
            if (isOpen()) {
                send(loginMsg);
            }
        }

        /**
         * 登录WebSocket
         */
        private void sendLogin() {
            LoginMessage msg = new LoginMessage(LoginMessage.From.PASSENGER);
            // Uses the token and clientUuid that onUserInfo has just stored on the service.
            msg.setToken(token);
            msg.setClientUuid(clientUuid);
            String loginMsg = JSON.toJSONString(msg);
            Logger.d("登录报文：" + loginMsg);
            send(loginMsg);
        }

        /**
         * 推送反馈
         *
         * @param pushUuid 推送时候的Uuid
         */
        private void sendPushResponse(String pushUuid) {
            PushResponseMessage msg = new PushResponseMessage(pushUuid, true, null);
            msg.setClientUuid(clientUuid);
            String responseMsg = JSON.toJSONString(msg);
            Logger.d("推送反馈报文：" + responseMsg);
            send(responseMsg);
        }

        private void onUserInfo(PassengerEntity passenger) {
            // 获取必要的登录信息，登录结果在收到消息时处理
            token = passenger.getToken();
            clientUuid = passenger.getUuid();
            Logger.d("获取用户信息：token = " + token + ";clientUuid = " + clientUuid);
            // 发送登录信息
            sendLogin();
        }

        /**
         * 检查心跳包
         */
        private void checkHeartBeat() {
            // Example: with the last message at 0 s and checks every 15 s, the overdue checks
            // raise the miss count to 1, 2 and 3, each sending a heartbeat; the next overdue check
            // finds 3 and calls connect. Any incoming message resets the count to 0.
            final long HEARTBEAT_INTERVAL_MILLIS = 15 * 1000;
            final int HEARTBEAT_MAX_MISS_COUNT = 3;
            long millis = millisSinceLastMessage();
            if (millis > HEARTBEAT_INTERVAL_MILLIS) {
                if (heartbeatMissCount >= HEARTBEAT_MAX_MISS_COUNT) {
                    connect();
                } else {
                    heartbeatMissCount++;
                    sendHeartBeat();
                }
            }
        }


        @Override
        public void onError(Exception ex) {
            reportError(ex.toString(), ex.getMessage());
            Logger.d("-----> onError <-----");
            ex.printStackTrace();
        }

        @Override
        public void onMessage(String message) {
            // Any text received, even empty or unparseable text, counts as a sign of life for the
            // heartbeat.
            lastMessageTime = System.currentTimeMillis();
            heartbeatMissCount = 0;
            Logger.d("-----> onMessage <-----");
            Logger.d(message);
            if (TextUtils.isEmpty(message)) {
                return;
            }

            Message messageObj;

            try {
                // The type of the generic Message decides which concrete class the same text is
                // parsed into next. Any parse failure is reported and the message is dropped.
                messageObj = JSON.parseObject(message, Message.class);

                switch (messageObj.getType()) {
                    case LOGIN_RESPONSE:
                        // 登录返回
                        LoginResponseMessage responseMessage = JSON.parseObject(message, LoginResponseMessage.class);
                        // The heartbeat runnable checks heartbeats only while this is true;
                        // otherwise it reconnects.
                        isLoggedIn = responseMessage.getSuccess();
                        Logger.d("是否登录成功：isSocketLogin = " + isLoggedIn);
                        break;

                    case PUSH:
                        String pushUuid = dealWithPush(JSON.parseObject(message, PushMessage.class));
                        // 避免重复发送反馈
                        if (lastPushUuid.equals(pushUuid)) return;
                        lastPushUuid = pushUuid;

                        Logger.d("推送报文的uuid：" + pushUuid);

                        if (!TextUtils.isEmpty(pushUuid)) {
                            // 向服务端发送推送反馈
                            sendPushResponse(pushUuid);
                        }
                        break;
                    case GET_LOCATION_RESPONSE:
                        // 获取司机位置返回
                        GetDriverLocationResponseMessage driverLocRsp = JSON.parseObject(message, GetDriverLocationResponseMessage.class);
                        // Both location responses post code 201; the order variant adds the total
                        // fare as a third value.
                        LatLng latLng = new LatLng(driverLocRsp.getLat(), driverLocRsp.getLng());
                        EventBus.getDefault().post(new TripleEnvelope(201, latLng));
                        break;
                    case GET_LOCATION_ORDER_RESPONSE:
                        // 获取订单司机位置返回
                        GetOrderLocationResponseMessage orderLocRsp = JSON.parseObject(message, GetOrderLocationResponseMessage.class);
                        LatLng latLng2 = new LatLng(orderLocRsp.getLat(), orderLocRsp.getLng());
                        EventBus.getDefault().post(new TripleEnvelope(201, latLng2, orderLocRsp.getTotalFare()));
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                reportError(e.toString(), e.getMessage());
                Logger.d("----->onMessage() 解析数据出现异常<-----");
                e.printStackTrace();
            }

        }

        @Override
        public void onOpen(ServerHandshake handshakeData) {
            Logger.d("-----> onOpen <-----");
            // A new connection starts without a socket login; the login is sent from onUserInfo
            // once the current passenger has been fetched.
            isLoggedIn = false;
            passengerApi.getCurrentPassenger().compose(RxTransformers.throttleClick()).subscribe(this::onUserInfo, Logger::d);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            // The close code is reported as text, so 1000 becomes "1000". Closing does not
            // reconnect here; that is left to the heartbeat runnable.
            reportError(code + "", reason);
            Logger.d("-----> onClose <-----");
            Logger.d("code = " + code + ", reason = " + reason + ", remote = " + remote);
        }
    }
}
