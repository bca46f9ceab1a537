// Small stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project
// from the way the app calls it. It is not the library's code.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The slices of a pie chart with their colors and drawing settings. */
public class PieDataSet {

    /** Where slice values are drawn. */
    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private final List<PieEntry> entries;
    private final List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private float selectionShift;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    /** @param label the data set's legend label; unused here, as no legend is drawn */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<PieEntry>();
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    /** How far a highlighted slice moves out, in dp. Kept only; this stand-in does not highlight. */
    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    /** Slice colors in entry order; they repeat when there are more slices than colors. */
    public void setColors(List<Integer> colors) {
        this.colors.clear();
        if (colors != null) {
            this.colors.addAll(colors);
        }
    }

    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }

    public List<PieEntry> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public List<Integer> getColors() {
        return Collections.unmodifiableList(colors);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }
}
