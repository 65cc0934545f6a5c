/*
 * Helpers that mask a phone number for display and open the dialer with a number.
 */
package com.zenmevex.passenger.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenmevex.utils.PhoneNumberValidator;

public class PhoneUtil {
    public static String maskPhone(String phone) {
        if(PhoneNumberValidator.isValid(phone)) {
            // Keeps the first three characters and everything from index 7, so 12345678901 becomes
            // 123****8901; invalid numbers come back unchanged.
            return phone.subSequence(0, 3) + "****" + phone.substring(7);
        } else {
            return phone;
        }
    }

    /**
     * 拨打电话
     */
    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // ACTION_DIAL only fills in the dialer, and NEW_TASK allows starting it from a
        // non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
