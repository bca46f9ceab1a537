// Small stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), written for this project
// from the way the app calls it. It is not the library's code.
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The buttons of one row's swipe menu, in the order they were added (that order is the index). */
public class SwipeMenu {

    private final Context context;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return Collections.unmodifiableList(items);
    }
}
