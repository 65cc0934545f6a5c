/*
 * Holds the CostDetailView given at construction; getView passes it to the view factory.
 */
package com.zenmevex.passenger.module.costdetail;

public class CostDetailModule {

    private CostDetailView view;

    public CostDetailModule(CostDetailView view) {
        this.view = view;
    }

    CostDetailView getView(){
        return view;
    }

}
