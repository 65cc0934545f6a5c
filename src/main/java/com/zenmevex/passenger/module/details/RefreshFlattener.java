package com.zenmevex.passenger.module.details;

import h.l.d_2;

import java.util.List;

public final class RefreshFlattener implements d_2 {
    public static final RefreshFlattener INSTANCE = new RefreshFlattener();

    private RefreshFlattener() {
    }

    // Hands the loaded page list on unchanged
    @Override
    public final Object a(Object o) {
        List list = (List) o;
        return list;
    }
}
