// Small stand-in for ExpandableLayout (com.github.aakira.expandablelayout), written for this
// project from the way the app calls it. It is not the library's code.
package com.github.aakira.expandablelayout;

/** Told when {@link ExpandableLayout#toggle()} opens or closes the layout. */
public interface ExpandableLayoutListener {

    /** Before the layout opens. */
    void onPreOpen();

    /** Before the layout closes. */
    void onPreClose();

    /** After the layout has opened. */
    void onOpened();

    /** After the layout has closed. */
    void onClosed();
}
