/*
 * Holds the screen's SendWordView so the component can hand it to the presenter.
 */
package com.zenmevex.passenger.module.sendword;

public class SendWordModule {

    private SendWordView view;

    public SendWordModule(SendWordView view) {
        this.view = view;
    }

    SendWordView provideView() {
        return view;
    }
}
