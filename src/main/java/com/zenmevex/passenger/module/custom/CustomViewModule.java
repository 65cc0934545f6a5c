/*
 * Holds the view passed in at construction so the provide-view factory can supply it to the
 * presenter.
 */
package com.zenmevex.passenger.module.custom;

public class CustomViewModule {

    private CustomView view;

    public CustomViewModule(CustomView view){
        this.view = view;
    }

    CustomView getView(){
        return view;
    }
}
