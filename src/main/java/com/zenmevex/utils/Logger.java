/*
 * Logs a throwable's localized message at error level. currentLevel and maxLevel never change
 * here, so the check always passes; logError always uses the fixed tag "Logger".
 */
package com.zenmevex.utils;

import android.util.Log;

public class Logger {
    private static int maxLevel = 6;
    private static int currentLevel = 0;

    public static String tag;


    public static void log(String tag, Throwable error) {
        if (currentLevel <= maxLevel) {
            if (error != null) {
                Log.e(tag, error.getLocalizedMessage() != null ? error.getLocalizedMessage() : error.toString());
            }
        }
    }

    public static void logError(Throwable error) {
        log("Logger", error);
    }
}
