package com.zenmevex.passenger.module.home.menu;

import h.l.d_2;

import java.util.List;

public final class ListFlattenFunction implements d_2   {
    public static final ListFlattenFunction INSTANCE = new ListFlattenFunction();
private ListFlattenFunction(){

}
    public final Object a(Object object) {
        List list = (List) object;
        return list;
    }

}
