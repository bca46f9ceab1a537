// Small stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), written for this project
// from the way the app calls it. It is not the library's code.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One button of a swipe menu: a background, a width in pixels and an icon. */
public class SwipeMenuItem {

    private final Context context;
    private Drawable background;
    private Drawable icon;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /** Sets the background from a drawable or color resource. */
    @SuppressWarnings("deprecation")
    public void setBackground(int resId) {
        this.background = context.getResources().getDrawable(resId);
    }

    /** Width in pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    Drawable getBackground() {
        return background;
    }

    Drawable getIcon() {
        return icon;
    }

    int getWidth() {
        return width;
    }
}
