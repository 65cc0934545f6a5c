package com.zenmevex.passenger.module.detail.special;

import rx.functions.Func1;

import com.zenmevex.passenger.data.entity.TagEntity;

import java.util.List;

/**
 * Passes a loaded list on unchanged, so the stream can be flattened into its items. (It once
 * handed the list to a synthetic SpecialDetailPresenter.removeAds hook of the identity lambda,
 * which does not exist.)
 */
public final class ListPostProcessor implements Func1<List<TagEntity>, List<TagEntity>> {

    public static final ListPostProcessor INSTANCE = new ListPostProcessor();

    private ListPostProcessor() {
    }

    @Override
    public final List<TagEntity> call(List<TagEntity> list) {
        return list;
    }
}
