// Small stand-in for the RotateLoading view (com.victor.loading.rotate), written for this
// project from the way the app calls it. It is not the library's code.
package com.victor.loading.rotate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading indicator: a plain arc that spins while started. The app never sets the view's
 * visibility itself, so the view shows itself in {@link #start()} and hides in {@link #stop()};
 * before the first start it is hidden.
 */
public class RotateLoading extends View {

    private static final int DEGREES_PER_FRAME = 10;
    private static final int SWEEP_DEGREES = 270;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private boolean started;
    private int angle;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * density);
        paint.setColor(Color.WHITE);
        setVisibility(INVISIBLE);
    }

    /** Shows the view and starts spinning. Calling it while already started does nothing more. */
    public void start() {
        started = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    /** Stops spinning and hides the view. */
    public void stop() {
        started = false;
        setVisibility(INVISIBLE);
        invalidate();
    }

    /** True between {@link #start()} and {@link #stop()}. */
    public boolean isStart() {
        return started;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        float inset = paint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - 2 * inset;
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        arcBounds.set(left, top, left + size, top + size);
        canvas.drawArc(arcBounds, angle, SWEEP_DEGREES, false, paint);
        angle = (angle + DEGREES_PER_FRAME) % 360;
        postInvalidateOnAnimation();
    }
}
