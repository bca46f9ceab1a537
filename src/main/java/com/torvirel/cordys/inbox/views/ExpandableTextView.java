package com.torvirel.cordys.inbox.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text view that shows its text shrunk to a few lines and expands to the whole text when tapped
 * (a second tap shrinks it again). The owner is told of each change, so that a list row can keep
 * its state, and sets it back with resetState when the view is reused.
 */
public class ExpandableTextView extends TextView {

    /**
     * Told whenever a tap shrinks (true) or expands (false) the text.
     */
    public interface OnStateChangeListener {
        void onStateChange(boolean isShrink);
    }

    private static final int SHRUNK_LINES = 2;

    private boolean isShrink = true;
    private OnStateChangeListener onStateChangeListener;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        applyState();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShrink = !isShrink;
                applyState();
                if (onStateChangeListener != null) {
                    onStateChangeListener.onStateChange(isShrink);
                }
            }
        });
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * Shows the text shrunk (true) or whole (false) without telling the listener.
     */
    public void resetState(boolean isShrink) {
        this.isShrink = isShrink;
        applyState();
    }

    private void applyState() {
        if (isShrink) {
            setMaxLines(SHRUNK_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
    }
}
