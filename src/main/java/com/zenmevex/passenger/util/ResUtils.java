/*
 * Looks up string resources through one static Context, which setContext must set before any
 * getString call.
 */
package com.zenmevex.passenger.util;

import android.content.Context;

public class ResUtils {

    public static Context appContext;
    public static String getString(int id) {
        String res = appContext.getString(id);
        return res;
    }

    public static String getFormattedString(int id, Object... formatArgs) {
        String res = appContext.getString(id, formatArgs);
        return res;
    }

    public static void setContext(Context context){
        appContext = context;
    }
}
