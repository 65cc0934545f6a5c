/*
 * Identity function used with flatMapIterable in loadMore: returning the page list itself makes
 * the stream emit its entities one at a time. A single stateless INSTANCE is shared, since the
 * constructor is private.
 */
package com.zenmevex.passenger.module.details;

import com.zenmevex.passenger.data.entity.DetailsEntity;

import rx.functions.Func1;

import java.util.List;

public final class LoadMoreFlattener implements Func1<List<DetailsEntity>, List<DetailsEntity>> {
    public static final LoadMoreFlattener INSTANCE = new LoadMoreFlattener();

    private LoadMoreFlattener() {
    }

    // Hands the loaded page list on unchanged
    @Override
    public final List<DetailsEntity> call(List<DetailsEntity> o) {
        List<DetailsEntity> list = o;
        return list;
    }
}
