/*
 * A singleton function object whose one method takes the ad list and returns that same list, so
 * flatMapIterable emits its items one by one. (It once handed the list to a synthetic
 * ExpressDetailPresenter.processList hook of the identity lambda `list -> list`, which does not exist.)
 */
package com.zenmevex.passenger.module.detail.express;

import rx.functions.Func1;

import com.zenmevex.view.admanager.AdEntity;

import java.util.List;

public final class ExpressDetailListMapper implements Func1<List<AdEntity>, List<AdEntity>> {
  public static final ExpressDetailListMapper INSTANCE = new ExpressDetailListMapper();

  private ExpressDetailListMapper() {}

  // Passes the same list on
  @Override
  public final List<AdEntity> call(List<AdEntity> list) {
    return list;
  }
}
