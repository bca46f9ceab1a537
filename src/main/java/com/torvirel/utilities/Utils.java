package com.torvirel.utilities;

import java.io.Closeable;
import java.io.IOException;

/**
 * Small text and stream helpers for the screens.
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
