/*
 * Stateless Func1 singleton that casts its argument to List and returns the same list; null passes
 * through, and a non-List argument throws ClassCastException.
 */
package com.zenmevex.passenger.module.home.controls;

import rx.functions.Func1;

import java.util.List;

public final class ListValidator implements Func1 {
    public static final ListValidator instance = new ListValidator();

    private ListValidator() {
    }

    @Override
    public final Object call(Object value) {
        List list = (List) value;
        return list;
    }
}
