// Small stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project
// from the way the app calls it. It is not the library's code.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations. */
public final class Easing {

    private Easing() {
    }

    /** The easing curves the app uses; each is a {@link TimeInterpolator} over 0..1. */
    public enum EasingOption implements TimeInterpolator {
        /** Quadratic ease in for the first half, ease out for the second. */
        EaseInOutQuad {
            @Override
            public float getInterpolation(float t) {
                if (t < 0.5f) {
                    return 2f * t * t;
                }
                float u = 1f - t;
                return 1f - 2f * u * u;
            }
        }
    }
}
