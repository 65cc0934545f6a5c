/*
 * Single stateless function object that returns the list it is given, the same instance (the
 * decompiled call to a synthetic ExpressHomePresenter.access$2000 hook, which does not exist, is dropped).
 */
package com.zenmevex.passenger.module.home.express;

import rx.functions.Func1;

import java.util.List;

public final class ExpressListTransform implements Func1 {
  public static final ExpressListTransform instance = new ExpressListTransform();

  private ExpressListTransform() {
  }

  @Override
  public final Object call(Object obj) {
    List list = (List) obj;
    return list;
  }
}
