/*
 * An identity function that lets flatMapIterable in searchAddress emit each entity of a result
 * list as a separate item.
 */
package com.zenmevex.passenger.module.selectaddress;

import com.zenmevex.passenger.data.entity.AddressEntity;

import rx.functions.Func1;

import java.util.List;

/**
 * 原样返回结果列表，以便将其展开为逐条地址
 */
public final class SelectAddressListMapper implements Func1<List<AddressEntity>, List<AddressEntity>> {

    /**
     * One shared instance is enough because call keeps no state.
     */
    public static final SelectAddressListMapper INSTANCE = new SelectAddressListMapper();

    private SelectAddressListMapper() {
    }

    @Override
    public final List<AddressEntity> call(List<AddressEntity> result) {
        return result;
    }

}
