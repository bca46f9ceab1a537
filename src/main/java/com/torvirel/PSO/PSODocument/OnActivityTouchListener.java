/*
 * Declares one callback that receives a MotionEvent.
 */
package com.torvirel.PSO.PSODocument;

import android.view.MotionEvent;

public interface OnActivityTouchListener {
    void getTouchCoordinates(MotionEvent ev);
}
