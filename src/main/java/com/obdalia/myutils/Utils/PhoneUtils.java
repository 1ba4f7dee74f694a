/*
 * Masks phone numbers for display.
 */
package com.obdalia.myutils.Utils;

public class PhoneUtils {
    /**
     * Hides the middle four digits of an 11-digit number: 138****5678. Shorter text is shown as is.
     */
    public static String getMaskPhone(String phone) {
        if (phone == null || phone.length() < 11)
            return phone;
        // A string longer than eleven characters keeps everything from the eighth character on.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
