/*
 * Returns a fixed hw push app id string from one static method.
 */
package com.lorbedor.push.hw;

public class HwPushUtils {

    public static String getCurrentHwAppId() {
        return "YOUR_HW_APP_ID";
    }
}
