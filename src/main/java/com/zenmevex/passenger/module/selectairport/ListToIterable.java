package com.zenmevex.passenger.module.selectairport;

import com.zenmevex.passenger.data.entity.AirportEntity;

import rx.functions.Func1;

import java.util.List;

// Passes the emitted list through unchanged so it can be flattened into its items.
public final class ListToIterable implements Func1<List<AirportEntity>, List<AirportEntity>> {
    public static final ListToIterable INSTANCE = new ListToIterable();

    private ListToIterable() {
    }

    @Override
    public final List<AirportEntity> call(List<AirportEntity> value) {
        return (List) value;
    }
}
