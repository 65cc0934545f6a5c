package com.zenmevex.passenger.map;

import c.b.b_2;

public final class MapBubbleControllerFactory implements b_2<MapBubbleController> {

    private static final MapBubbleControllerFactory INSTANCE = new MapBubbleControllerFactory();

    @Override
    public MapBubbleController get() {
        return new MapBubbleController();
    }

    public static b_2<MapBubbleController> getInstance() {
        return INSTANCE;
    }
}
