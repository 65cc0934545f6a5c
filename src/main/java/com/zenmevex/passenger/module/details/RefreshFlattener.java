/*
 * Identity function used with flatMapIterable in refresh: returning the page list itself makes the
 * stream emit its entities one at a time. A single stateless INSTANCE is shared, since the
 * constructor is private.
 */
package com.zenmevex.passenger.module.details;

import com.zenmevex.passenger.data.entity.DetailsEntity;

import rx.functions.Func1;

import java.util.List;

public final class RefreshFlattener implements Func1<List<DetailsEntity>, List<DetailsEntity>> {
    public static final RefreshFlattener INSTANCE = new RefreshFlattener();

    private RefreshFlattener() {
    }

    // Hands the loaded page list on unchanged
    @Override
    public final List<DetailsEntity> call(List<DetailsEntity> o) {
        List<DetailsEntity> list = o;
        return list;
    }
}
