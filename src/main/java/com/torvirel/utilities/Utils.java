package com.torvirel.utilities;

import java.io.Closeable;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Small text, number and stream helpers for the screens.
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

    /**
     * Hours as a week summary sends them: at most three decimals, no trailing zeros and a dot
     * whatever the device language, e.g. 40.5 gives "40.5", 7.1234 "7.123" and 45 "45".
     */
    public static String hoursText(double hours) {
        return new DecimalFormat("###.###", DecimalFormatSymbols.getInstance(Locale.US)).format(hours);
    }

    /**
     * Closes the stream if there is one; a failure to close is ignored, so a download's own
     * outcome decides what the user is told.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
