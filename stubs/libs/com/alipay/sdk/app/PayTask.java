// Stand-in for the Alipay SDK's PayTask (a billing service that can't be had here): every payment
// comes back unpaid, as "user cancelled" (resultStatus 6001), in the SDK's result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
