/*
 * Names six service lines, each with a Chinese label from toString. Static helpers convert a
 * service line to and from the server's integer codes, and to a path segment.
 */
package com.zenmevex.passenger.model;

import java.io.Serializable;

public enum ServiceType implements Serializable {
    // 出租车
    TAXI("出租车"),
    // 专车
    SPECIAL("专车"),
    // 跨城拼车
    CARPOOL("跨城拼车"),
    // 快车
    EXPRESS("快车"),
    // 跨城小件
    GOODS("跨城小件"),
    // 机场专线
    AIRPORT_LINE("机场专线");

    private String label;

    ServiceType(String label) {
        this.label = label;
    }

    public static int getCode(ServiceType type) {
        // Switching on a null type throws NullPointerException, so callers must pass a value.
        switch (type) {
            case TAXI:
                return 1;
            case SPECIAL:
                return 2;
            // AIRPORT_LINE shares code 3 with CARPOOL, so fromCode(3) returns CARPOOL and an
            // airport line cannot be recovered from its code.
            case CARPOOL:
            case AIRPORT_LINE:
                return 3;
            case EXPRESS:
                return 4;
            case GOODS:
                return 5;
        }
        return 0;
    }

    public static ServiceType fromCode(int type) {
        switch (type) {
            case 1:
                return TAXI;
            case 2:
                return SPECIAL;
            case 3:
                return CARPOOL;
            case 4:
                return EXPRESS;
            case 5:
                return GOODS;
        }
        // Codes outside 1 to 5, including 0, return null.
        return null;
    }

    public static String getPath(ServiceType type) {
        switch (type) {
            case TAXI:
                return "/taxi";
            case SPECIAL:
                return "/special";
            case EXPRESS:
                return "/express";
            case CARPOOL:
            // AIRPORT_LINE also maps to "/carpool", matching its shared code.
            case AIRPORT_LINE:
                return "/carpool";
            case GOODS:
                return "/goods";
        }
        return null;
    }

    @Override
    public String toString() {
        return label;
    }
}
