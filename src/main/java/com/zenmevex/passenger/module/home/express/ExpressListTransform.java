/*
 * Single stateless function object that passes a list to ExpressHomePresenter.access$2000 and
 * returns that same list instance.
 */
package com.zenmevex.passenger.module.home.express;

import h.l.d_2;

import java.util.List;

public final class ExpressListTransform implements d_2 {
  public static final ExpressListTransform instance = new ExpressListTransform();

  private ExpressListTransform() {
  }

  @Override
  public final Object a(Object obj) {
    List list = (List) obj;
    ExpressHomePresenter.access$2000(list);
    return list;
  }
}
