// Small stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), written for this project
// from the way the app calls it. It is not the library's code.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView whose rows open a menu of buttons when swiped horizontally (leftwards for
 * {@link #DIRECTION_LEFT}). The menu is drawn over the row's edge, its buttons in the order the
 * {@link SwipeMenuCreator} added them. Tapping a button calls the
 * {@link OnMenuItemClickListener} with (row position, menu, button index); the menu then closes
 * unless the listener returns true. Tapping anywhere else only closes the open menu.
 * Without a menu creator the list behaves as a plain ListView.
 */
public class SwipeMenuListView extends ListView {

    /** Swipe from right to left; the menu sits at the row's right edge. */
    public static final int DIRECTION_LEFT = 1;

    /** Called when a menu button is tapped; return true to keep the menu open. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** Called when a row's swipe starts (its menu opens) and when the finger lifts. */
    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private int swipeDirection = DIRECTION_LEFT;
    private OnMenuItemClickListener menuItemClickListener;
    private OnSwipeListener swipeListener;

    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private boolean swiping;
    private boolean gestureConsumed;
    private int pressedIndex = -1;

    private int openPosition = INVALID_POSITION;
    private SwipeMenu openMenu;
    private final List<Rect> itemRects = new ArrayList<>();

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
        closeMenu();
    }

    public void setSwipeDirection(int direction) {
        swipeDirection = direction;
        closeMenu();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        swipeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        closeMenu();
        super.setAdapter(adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (menuCreator == null) {
            return super.dispatchTouchEvent(ev);
        }
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                swiping = false;
                gestureConsumed = false;
                pressedIndex = -1;
                if (openPosition != INVALID_POSITION) {
                    // With a menu open, a touch either presses one of its buttons or closes it.
                    pressedIndex = hitMenuItem(x, y);
                    if (pressedIndex < 0) {
                        closeMenu();
                    }
                    gestureConsumed = true;
                    return true;
                }
                downPosition = pointToPosition((int) x, (int) y);
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                if (gestureConsumed) {
                    return true;
                }
                float dx = x - downX;
                boolean rightWay = swipeDirection == DIRECTION_LEFT ? dx < -touchSlop : dx > touchSlop;
                if (downPosition != INVALID_POSITION && rightWay && Math.abs(dx) > Math.abs(y - downY)) {
                    swiping = true;
                    gestureConsumed = true;
                    cancelSuper(ev);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    openMenu(downPosition);
                    if (swipeListener != null) {
                        swipeListener.onSwipeStart(downPosition);
                    }
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                if (swiping && swipeListener != null) {
                    swipeListener.onSwipeEnd(downPosition);
                }
                if (pressedIndex >= 0 && hitMenuItem(x, y) == pressedIndex) {
                    clickMenuItem(pressedIndex);
                }
                pressedIndex = -1;
                swiping = false;
                return gestureConsumed || super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
                pressedIndex = -1;
                swiping = false;
                return gestureConsumed || super.dispatchTouchEvent(ev);
            default:
                return gestureConsumed || super.dispatchTouchEvent(ev);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (openMenu == null || !layoutMenu()) {
            return;
        }
        List<SwipeMenuItem> items = openMenu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            Rect r = itemRects.get(i);
            Drawable background = items.get(i).getBackground();
            if (background != null) {
                background.setBounds(r);
                background.draw(canvas);
            }
            Drawable icon = items.get(i).getIcon();
            if (icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : r.height() / 2;
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : r.height() / 2;
                icon.setBounds(r.centerX() - w / 2, r.centerY() - h / 2,
                        r.centerX() - w / 2 + w, r.centerY() - h / 2 + h);
                icon.draw(canvas);
            }
        }
    }

    private void openMenu(int position) {
        SwipeMenu menu = new SwipeMenu(getContext());
        menuCreator.create(menu);
        if (menu.getMenuItems().isEmpty()) {
            return;
        }
        openPosition = position;
        openMenu = menu;
        invalidate();
    }

    private void closeMenu() {
        if (openMenu != null) {
            openPosition = INVALID_POSITION;
            openMenu = null;
            itemRects.clear();
            invalidate();
        }
    }

    private void clickMenuItem(int index) {
        SwipeMenu menu = openMenu;
        boolean keepOpen = menuItemClickListener != null
                && menuItemClickListener.onMenuItemClick(openPosition, menu, index);
        if (!keepOpen && menu == openMenu) {
            closeMenu();
        }
    }

    /** Index of the open menu's button under (x, y), or -1. */
    private int hitMenuItem(float x, float y) {
        if (openMenu == null || !layoutMenu()) {
            return -1;
        }
        for (int i = 0; i < itemRects.size(); i++) {
            if (itemRects.get(i).contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    /** Places the open menu's buttons along the row's edge; false if the row is not on screen. */
    private boolean layoutMenu() {
        View row = getChildAt(openPosition - getFirstVisiblePosition());
        if (row == null) {
            return false;
        }
        List<SwipeMenuItem> items = openMenu.getMenuItems();
        int total = 0;
        int[] widths = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            widths[i] = items.get(i).getWidth() > 0 ? items.get(i).getWidth() : row.getHeight();
            total += widths[i];
        }
        int left = swipeDirection == DIRECTION_LEFT ? row.getRight() - total : row.getLeft();
        itemRects.clear();
        for (int i = 0; i < items.size(); i++) {
            itemRects.add(new Rect(left, row.getTop(), left + widths[i], row.getBottom()));
            left += widths[i];
        }
        return true;
    }

    private void cancelSuper(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }
}
