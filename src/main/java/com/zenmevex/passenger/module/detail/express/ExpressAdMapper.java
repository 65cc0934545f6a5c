package com.zenmevex.passenger.module.detail.express;

import rx.functions.Func1;

public final class ExpressAdMapper implements Func1 {
    public static final ExpressAdMapper INSTANCE = new ExpressAdMapper();

    private ExpressAdMapper() {
    }

    // Passes the list through so that its items are emitted one by one
    @Override
    public final Object a(Object list) {
        return list;
    }
}
