/*
 * Stand-in for MobSDK's com.mob.MobSDK (served by no registry): init keeps the application
 * context that the ShareSDK stand-in shares from.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
