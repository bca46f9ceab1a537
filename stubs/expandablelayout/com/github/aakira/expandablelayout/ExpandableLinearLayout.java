// Small stand-in for ExpandableLayout (com.github.aakira.expandablelayout), written for this
// project from the way the app calls it. It is not the library's code.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that is either expanded (measured as usual) or collapsed (measured with height
 * 0, so its children are clipped away; their own visibility is left alone). It starts expanded.
 * {@link #setExpanded(boolean)} changes the state silently; {@link #toggle()} changes it at once
 * (no animation) and tells the listener: onPreOpen then onOpened, or onPreClose then onClosed.
 */
public class ExpandableLinearLayout extends LinearLayout implements ExpandableLayout {

    private boolean expanded = true;
    private boolean inRecyclerView;
    private ExpandableLayoutListener listener;

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marks the layout as living in a recycling list, whose rows restore their state with
     * {@link #setExpanded(boolean)} on every bind. Kept only: this stand-in measures the same
     * either way.
     */
    public void setInRecyclerView(boolean inRecyclerView) {
        this.inRecyclerView = inRecyclerView;
    }

    /** Sets the state without calling the listener. */
    public void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            requestLayout();
        }
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void toggle() {
        boolean open = !expanded;
        if (listener != null) {
            if (open) {
                listener.onPreOpen();
            } else {
                listener.onPreClose();
            }
        }
        setExpanded(open);
        if (listener != null) {
            if (open) {
                listener.onOpened();
            } else {
                listener.onClosed();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!expanded) {
            setMeasuredDimension(getMeasuredWidth(), 0);
        }
    }
}
