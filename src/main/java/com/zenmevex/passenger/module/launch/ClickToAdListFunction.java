/*
 * Stateless singleton created once in the static block and used as INSTANCE in
 * LaunchActivity.onSplashTimeout; the private constructor stops other instances from being made.
 */
package com.zenmevex.passenger.module.launch;

import h.l.d_2;

import java.util.List;

// Hands the ad list on unchanged so its items can be flattened into the stream.
public final class ClickToAdListFunction implements d_2 {
    public static final ClickToAdListFunction INSTANCE;

    @Override
    public final Object a(Object p1) {
        // An input that is not a List throws ClassCastException.
        List list = (List) p1;
        return list;
    }

    static {
        INSTANCE = new ClickToAdListFunction();
    }

    private ClickToAdListFunction() {
        super();
    }
}
