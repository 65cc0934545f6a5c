/*
 * Singleton whose call method hands the incoming list on unchanged.
 */
package com.zenmevex.passenger.module.custom;

import com.zenmevex.passenger.data.entity.CustomEntity;

import rx.functions.Func1;

import java.util.List;

/**
 * 将列表原样返回，供逐项展开
 */

public final class CustomListMapper implements Func1<List<CustomEntity>, List<CustomEntity>> {

    public static final CustomListMapper INSTANCE = new CustomListMapper();

    private CustomListMapper(){

    }

    @Override
    public final List<CustomEntity> call(List<CustomEntity> customEntities) {
        List<CustomEntity> list = customEntities;
        return list;
    }
}
