package com.zenmevex.passenger.module.home.taxi;

import rx.functions.Func1;

import com.zenmevex.passenger.data.entity.CarEntity;

import java.util.List;

// Hands the car list back unchanged so that its items can be emitted one by one.
public final class ListPassThrough
    implements Func1<List<CarEntity>, List<CarEntity>> {
  public static final ListPassThrough INSTANCE = new ListPassThrough();

  private ListPassThrough() {
  }

  @Override
  public final List<CarEntity> call(List<CarEntity> it) {
    return it;
  }
}
