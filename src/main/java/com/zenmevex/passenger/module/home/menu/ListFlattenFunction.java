/*
 * Identity Func1 over ad lists, used with flatMapIterable so that an emitted List<AdEntity> is
 * split into its elements.
 */
package com.zenmevex.passenger.module.home.menu;

import com.zenmevex.view.admanager.AdEntity;

import rx.functions.Func1;

import java.util.List;

public final class ListFlattenFunction implements Func1<List<AdEntity>, List<AdEntity>>   {
    /**
     * One shared instance; the private constructor prevents others.
     */
    public static final ListFlattenFunction INSTANCE = new ListFlattenFunction();
private ListFlattenFunction(){

}
    public final List<AdEntity> call(List<AdEntity> object) {
        List<AdEntity> list = object;
        return list;
    }

}
