/*
 * Holds the ExpressDetailView given at construction, so the component can provide it.
 */
package com.zenmevex.passenger.module.detail.express;

public class ExpressDetailModule {
  private ExpressDetailView view;

  public ExpressDetailModule(ExpressDetailView view) {
    this.view = view;
  }

  ExpressDetailView getView() {
    return view;
  }
}
