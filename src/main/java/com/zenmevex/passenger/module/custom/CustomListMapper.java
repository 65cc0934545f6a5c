/*
 * Singleton whose a method only casts the incoming object to List, so a non-List argument fails
 * with ClassCastException.
 */
package com.zenmevex.passenger.module.custom;

import h.l.d_2;

import java.util.List;

/**
 * 将列表原样返回，供逐项展开
 */

public final class CustomListMapper implements d_2 {

    public static final CustomListMapper INSTANCE = new CustomListMapper();

    private CustomListMapper(){

    }

    @Override
    public final Object a(Object customEntities) {
        List list = (List) customEntities;
        return list;
    }
}
