/*
 * Keeps the view given at construction and returns it to ExpressModuleViewFactory.
 */
package com.zenmevex.passenger.module.home.express;

public class ExpressModule {

    private ExpressView view;

    public ExpressModule(ExpressView view) {
        this.view = view;
    }

    ExpressView provideView() {
        return view;
    }
}
