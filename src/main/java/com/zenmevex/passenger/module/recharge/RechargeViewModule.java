/*
 * Holds the RechargeView handed to RechargeComponentImpl's builder so the component can supply it.
 */
package com.zenmevex.passenger.module.recharge;

public class RechargeViewModule {
    private RechargeView view;

    public RechargeViewModule(RechargeView view) {
        this.view = view;
    }

    RechargeView provideView() {
        return view;
    }
}
