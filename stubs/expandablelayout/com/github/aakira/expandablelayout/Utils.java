// Small stand-in for ExpandableLayout (com.github.aakira.expandablelayout), written for this
// project from the way the app calls it. It is not the library's code.
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

/** Interpolators by number. */
public final class Utils {

    /** A constant-rate interpolator. */
    public static final int LINEAR_INTERPOLATOR = 8;

    private Utils() {
    }

    /**
     * @param type {@link #LINEAR_INTERPOLATOR}, the only type this stand-in knows
     * @throws IllegalArgumentException for any other type
     */
    public static TimeInterpolator createInterpolator(int type) {
        if (type == LINEAR_INTERPOLATOR) {
            return new LinearInterpolator();
        }
        throw new IllegalArgumentException("Unsupported interpolator type: " + type);
    }
}
