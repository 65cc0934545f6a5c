/*
 * Stateless Func1 singleton that casts its argument to List and returns it unchanged; a non-List
 * argument throws ClassCastException, and null passes through.
 */
package com.zenmevex.passenger.module.home.controls;

import rx.functions.Func1;

import java.util.List;

public final class ListSanitizer implements Func1 {
    public static final ListSanitizer instance = new ListSanitizer();

    private ListSanitizer() {
    }

    @Override
    public final Object call(Object value) {
        List list = (List) value;
        return list;
    }
}
