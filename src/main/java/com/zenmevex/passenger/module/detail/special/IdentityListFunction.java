package com.zenmevex.passenger.module.detail.special;

import h.l.d_2;

import java.util.List;

// Hands the list back unchanged so the stream can be flattened into its items
public final class IdentityListFunction implements d_2 {

    public static final IdentityListFunction INSTANCE = new IdentityListFunction();

    private IdentityListFunction() {
    }

    @Override
    public final Object a(Object o) {
        List list = (List) o;
        return list;
    }
}
