package com.zenmevex.passenger.module.detail.express;

import com.zenmevex.passenger.data.entity.TagEntity;

import java.util.List;

import rx.functions.Func1;

public final class ExpressAdMapper implements Func1<List<TagEntity>, List<TagEntity>> {
    public static final ExpressAdMapper INSTANCE = new ExpressAdMapper();

    private ExpressAdMapper() {
    }

    // Passes the list through so that its items are emitted one by one
    @Override
    public final List<TagEntity> call(List<TagEntity> list) {
        return list;
    }
}
