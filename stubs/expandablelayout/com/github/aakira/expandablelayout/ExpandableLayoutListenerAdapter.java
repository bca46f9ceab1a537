// Small stand-in for ExpandableLayout (com.github.aakira.expandablelayout), written for this
// project from the way the app calls it. It is not the library's code.
package com.github.aakira.expandablelayout;

/** An {@link ExpandableLayoutListener} whose methods do nothing; override the ones needed. */
public class ExpandableLayoutListenerAdapter implements ExpandableLayoutListener {

    public ExpandableLayoutListenerAdapter() {
    }

    @Override
    public void onPreOpen() {
    }

    @Override
    public void onPreClose() {
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
    }
}
