// Small stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), written for this project
// from the way the app calls it. It is not the library's code.
package com.baoyz.swipemenulistview;

/** Fills the swipe menu of a row; called each time a row's menu is opened. */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
