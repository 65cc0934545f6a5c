/*
 * Rounds a double half-up to two decimals and returns the result as text.
 */
package com.zenmevex.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtils {

    public static String formatTwoDecimals(double amt) {
        try {
            // Rounds the double's exact binary value, so 1.005 yields "1.00". NaN or infinity
            // throws here, and the fallback then returns text such as "NaN".
            BigDecimal big = new BigDecimal(amt);
            big = big.setScale(2, RoundingMode.HALF_UP);

            System.out.println(big);
            return big.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return amt + "";
    }
}
