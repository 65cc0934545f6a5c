/*
 * Holds the NeedHelpView given at construction and returns it from provideView.
 */
package com.zenmevex.passenger.module.needhelp;

public class NeedHelpModule {
    private NeedHelpView view;

    public NeedHelpModule(NeedHelpView view) {
        this.view = view;
    }

    NeedHelpView provideView() {
        return view;
    }
}
