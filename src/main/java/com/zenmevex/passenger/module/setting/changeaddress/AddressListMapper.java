package com.zenmevex.passenger.module.setting.changeaddress;

import rx.functions.Func1;

import java.util.List;

// Passes the address list on as an Iterable so that each entry is emitted on its own
public final class AddressListMapper implements Func1 {
  public static final AddressListMapper INSTANCE = new AddressListMapper();

  private AddressListMapper() {
  }

  @Override
  public final Object call(Object arg0) {
    return  (List)arg0;}


}
