/*
 * Stateless singleton created once in the static block and used as INSTANCE in
 * LaunchActivity.onSplashTimeout; the private constructor stops other instances from being made.
 */
package com.zenmevex.passenger.module.launch;

import com.zenmevex.view.admanager.AdEntity;

import rx.functions.Func1;

import java.util.List;

// Hands the ad list on unchanged so its items can be flattened into the stream.
public final class ClickToAdListFunction implements Func1<List<AdEntity>, List<AdEntity>> {
    public static final ClickToAdListFunction INSTANCE;

    @Override
    public final List<AdEntity> call(List<AdEntity> p1) {
        List<AdEntity> list = p1;
        return list;
    }

    static {
        INSTANCE = new ClickToAdListFunction();
    }

    private ClickToAdListFunction() {
        super();
    }
}
