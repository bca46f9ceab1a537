// Small stand-in for ExpandableLayout (com.github.aakira.expandablelayout), written for this
// project from the way the app calls it. It is not the library's code.
package com.github.aakira.expandablelayout;

/** A layout whose content can be shown (expanded) or hidden (collapsed). */
public interface ExpandableLayout {

    /** Expands a collapsed layout, collapses an expanded one. */
    void toggle();
}
