package com.zenmevex.passenger.module.selectaddress;

import com.zenmevex.passenger.data.entity.AddressEntity;

import h.l.d_2;

import java.util.List;

/**
 * 原样返回结果列表，以便将其展开为逐条地址
 */
public final class SelectAddressListMapper implements d_2<List<AddressEntity>, List<AddressEntity>> {

    public static final SelectAddressListMapper INSTANCE = new SelectAddressListMapper();

    private SelectAddressListMapper() {
    }

    @Override
    public final List<AddressEntity> a(List<AddressEntity> result) {
        return result;
    }

}
