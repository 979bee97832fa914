package com.torralix.tooltipintegration.util;

import java.util.Locale;

public class StringUtil {
    /**
     * Upper-cases the first character and leaves the rest as it is, so "north" gives "North".
     */
    public static String capitalize(String text) {
        if (text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }
}
