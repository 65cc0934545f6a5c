/*
 * Treats only the code 100 as success; every other value returns false.
 */
package com.zenmevex.passenger.util;

public class ResultCodeChecker {
    public static boolean isSuccessCode(int resultCode) {
        return resultCode == 100;
    }
}
