/*
 * Opens the dialer with the number prefilled rather than placing the call; FLAG_ACTIVITY_NEW_TASK
 * lets a non-Activity context start it.
 */
package com.zenmevex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {
    public static void dialPhone(Context context, String phone) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dialIntent);
    }
}
