package com.lorbedor.presentation.ui.worksheet.util;

/**
 * Formats the numbers of an auto-number field.
 */
public class AutoNumUtils {

    private AutoNumUtils() {
    }

    /**
     * Pads code with leading zeros to num digits: ("1", 3) gives "001". A code that already has num
     * digits or more is returned as it is.
     */
    public static String autoGenericCode(String code, int num) {
        if (code == null) {
            code = "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = code.length(); i < num; i++) {
            builder.append('0');
        }
        return builder.append(code).toString();
    }
}
