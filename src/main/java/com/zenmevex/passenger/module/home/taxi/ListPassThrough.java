package com.zenmevex.passenger.module.home.taxi;

import h.l.Func1;

import java.util.List;

// Hands the car list back unchanged so that its items can be emitted one by one.
public final class ListPassThrough
    implements Func1 {
  public static final ListPassThrough INSTANCE = new ListPassThrough();

  private ListPassThrough() {
  }

  @Override
  public final Object call(Object paramT) {
   List it=	(List)paramT;
    return it;
  }
}
