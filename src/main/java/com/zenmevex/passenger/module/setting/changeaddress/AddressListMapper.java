package com.zenmevex.passenger.module.setting.changeaddress;

import com.zenmevex.passenger.data.entity.AddressEntity;

import rx.functions.Func1;

import java.util.List;

// Passes the address list on as an Iterable so that each entry is emitted on its own
public final class AddressListMapper implements Func1<List<AddressEntity>, List<AddressEntity>> {
  public static final AddressListMapper INSTANCE = new AddressListMapper();

  private AddressListMapper() {
  }

  @Override
  public final List<AddressEntity> call(List<AddressEntity> arg0) {
    return  arg0;}


}
