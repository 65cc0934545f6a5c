package com.zenmevex.passenger.model;

/**
 * 类型工具类
 */

public class TypeUtils {
    /**
     * 是否为专车或跨城拼车
     *
     * @param type 服务类型
     * @return boolean
     */
    public static boolean isSpecialOrCarpool(int type) {
        return type == 2 || type == 3; // 2为专车，3为跨城拼车
    }
}
