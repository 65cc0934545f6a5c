package com.zenmevex.passenger.module.details;

import h.l.d_2;

import java.util.List;

public final class LoadMoreFlattener implements d_2 {
    public static final LoadMoreFlattener INSTANCE = new LoadMoreFlattener();

    private LoadMoreFlattener() {
    }

    // Hands the loaded page list on unchanged
    @Override
    public final Object a(Object o) {
        List list = (List) o;
        return list;
    }
}
