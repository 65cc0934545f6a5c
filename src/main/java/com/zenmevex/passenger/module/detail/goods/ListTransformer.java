/*
 * An identity Func1 that returns its list unchanged, for places that expect a mapping function.
 */
package com.zenmevex.passenger.module.detail.goods;

import rx.functions.Func1;

import java.util.List;

public final class ListTransformer implements Func1<List, List> {
    /**
     * The one shared instance; the private constructor allows no others.
     */
    public static final ListTransformer INSTANCE = new ListTransformer();

    private ListTransformer() {
    }

    @Override
    public final List call(List list) {
        return list;
    }
}
