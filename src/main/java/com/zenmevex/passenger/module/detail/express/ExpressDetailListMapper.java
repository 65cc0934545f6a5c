/*
 * A singleton function object whose one method casts its argument to a List, passes it to
 * ExpressDetailPresenter.processList and returns that same list.
 */
package com.zenmevex.passenger.module.detail.express;

import h.l.d_2;

import java.util.List;

public final class ExpressDetailListMapper implements d_2 {
  public static final ExpressDetailListMapper INSTANCE = new ExpressDetailListMapper();

  private ExpressDetailListMapper() {}

  // Hands the list to the presenter and passes the same list on
  @Override
  public final Object a(Object value) {
    List list = (List) value;
    ExpressDetailPresenter.processList(list);
    return list;
  }
}
