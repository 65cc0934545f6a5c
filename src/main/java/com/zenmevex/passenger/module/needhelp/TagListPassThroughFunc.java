package com.zenmevex.passenger.module.needhelp;

import h.l.d_2;

import java.util.List;

public final class TagListPassThroughFunc implements d_2 {

    public static final TagListPassThroughFunc INSTANCE = new TagListPassThroughFunc();

    private TagListPassThroughFunc() {
    }

    @Override
    public final Object a(Object o) {
        List tagEntities = (List) o;
        return tagEntities;
    }
}
