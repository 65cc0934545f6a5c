package com.zenmevex.passenger.module.coupon;

import com.zenmevex.passenger.data.entity.CouponEntity;

import rx.functions.Func1;

import java.util.List;

public final class LoadMoreMapper implements Func1<List<CouponEntity>, List<CouponEntity>> {
  public static final LoadMoreMapper INSTANCE = new LoadMoreMapper();

  private LoadMoreMapper() {}

  // hands the loaded page back unchanged so its coupons are emitted one by one
  @Override
  public final List<CouponEntity> call(List<CouponEntity> it) {
    List<CouponEntity> list = it;
    return list;
  }
}
