// Small stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project
// from the way the app calls it. It is not the library's code.
package com.github.mikephil.charting.data;

/** One slice value. */
public class PieEntry {

    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
