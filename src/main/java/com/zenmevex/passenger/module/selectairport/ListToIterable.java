package com.zenmevex.passenger.module.selectairport;

import h.l.d_2;

import java.util.List;

// Passes the emitted list through unchanged so it can be flattened into its items.
public final class ListToIterable implements d_2 {
    public static final ListToIterable INSTANCE = new ListToIterable();

    private ListToIterable() {
    }

    @Override
    public final Object a(Object value) {
        return (List) value;
    }
}
