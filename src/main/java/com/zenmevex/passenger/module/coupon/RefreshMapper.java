package com.zenmevex.passenger.module.coupon;

import h.l.d_2;

import java.util.List;

public final class RefreshMapper implements d_2 {
  public static final RefreshMapper INSTANCE = new RefreshMapper();

  private RefreshMapper() {}

  // hands the loaded page back unchanged so its coupons are emitted one by one
  @Override
  public final Object a(Object it) {
    List list = (List) it;
    return list;
  }
}
