/*
 * One shared factory instance whose get() builds a new MapBubbleController on each call, so coupon
 * and status are never shared between the controllers it returns.
 */
package com.zenmevex.passenger.map;

import dagger.internal.Factory;

public final class MapBubbleControllerFactory implements Factory<MapBubbleController> {

    private static final MapBubbleControllerFactory INSTANCE = new MapBubbleControllerFactory();

    @Override
    public MapBubbleController get() {
        return new MapBubbleController();
    }

    public static Factory<MapBubbleController> getInstance() {
        return INSTANCE;
    }
}
