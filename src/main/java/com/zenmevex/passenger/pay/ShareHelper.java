/*
 * Runs an Alipay payment off the calling thread and reports the outcome through toasts and
 * EventBus PlainEnvelope events. Callers first call getInstance with an activity, then payAsync
 * with the order string. A new thread runs PayTask.pay and hands the raw result to the Handler,
 * which maps its status to events.
 */
package com.zenmevex.passenger.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.envelope.PlainEnvelope;
import com.zenmevex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class ShareHelper {

    private static Context appContext;
    private static WeakReference<Context> activityRef;
    private static ShareHelper instance;
    /**
     * Each call overwrites both static references, even when the singleton already exists, so the
     * next payment uses the activity from the most recent call.
     */
    public static ShareHelper getInstance(Context context) {
        appContext = context.getApplicationContext();
        activityRef = new WeakReference<Context>(context);
        if (instance == null) {
            synchronized (ShareHelper.class) {
                if (instance == null) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Created with the singleton, so messages arrive on the looper of the thread that first called
     * getInstance. Status 9000 posts event 1. Any other status posts 2 first; 8000 stops there,
     * while any other status except 6004 also posts 3. For example, 4000 posts 2 and then 3.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // 支付成功
                        EventBus.getDefault().post(new PlainEnvelope(1));
                        ToastUtils.getInstance().show("支付成功");
                    } else {
                        EventBus.getDefault().post(new PlainEnvelope(2));
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.getInstance().show("支付结果确认中");
                        } else {
                            // 其他值判断为支付失败
                            ToastUtils.getInstance().show("支付失败");

                            // 6004 时不发送事件 3
                            if (!TextUtils.equals(resultStatus, "6004")) {
                                EventBus.getDefault().post(new PlainEnvelope(3));
                            }
                        }

                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(appContext, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * The context from the latest getInstance must be a live PortraitBaseActivity, or the cast
     * fails. pay blocks until the payment flow returns, which is why it runs on a separate thread.
     */
    private void pay2(final String orderInfo) {
        // 构造PayTask 对象
        PayTask payTask = new PayTask((PortraitBaseActivity) activityRef.get());
        // 调用支付接口，获取支付结果
        String result = payTask.pay(orderInfo, true);

        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    public void payAsync(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                pay2(orderInfo);

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
}
