package com.zenmevex.passenger.module.detail.special;

import rx.functions.Func1;

import com.zenmevex.view.admanager.AdEntity;

import java.util.List;

// Hands the list back unchanged so the stream can be flattened into its items
public final class IdentityListFunction implements Func1<List<AdEntity>, List<AdEntity>> {

    public static final IdentityListFunction INSTANCE = new IdentityListFunction();

    private IdentityListFunction() {
    }

    @Override
    public final List<AdEntity> call(List<AdEntity> list) {
        return list;
    }
}
