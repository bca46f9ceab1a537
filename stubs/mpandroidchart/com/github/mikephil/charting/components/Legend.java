// Small stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project
// from the way the app calls it. It is not the library's code.
package com.github.mikephil.charting.components;

/** The chart legend. This stand-in never draws one; it only keeps the enabled flag. */
public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
