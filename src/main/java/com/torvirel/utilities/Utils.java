package com.torvirel.utilities;

/**
 * Small text helpers for the screens.
 */
public class Utils {

    /**
     * The text with its first letter upper-cased ("submitted" becomes "Submitted"); null and
     * empty text are returned as they are.
     */
    public static String capitalizeFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
