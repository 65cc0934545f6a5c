package com.zenmevex.passenger.module.coupon;

import h.l.d_2;

import java.util.List;

public final class LoadMoreMapper implements d_2 {
  public static final LoadMoreMapper INSTANCE = new LoadMoreMapper();

  private LoadMoreMapper() {}

  // hands the loaded page back unchanged so its coupons are emitted one by one
  @Override
  public final Object a(Object it) {
    List list = (List) it;
    return list;
  }
}
