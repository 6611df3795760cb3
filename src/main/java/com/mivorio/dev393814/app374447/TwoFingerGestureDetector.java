/*
 * Tracks a two-finger pinch and reports each move to a ScaleGestureListener. onTouchEvent starts a
 * gesture when a second pointer goes down and keeps a copy of that event as prevEvent. On each
 * move, updateEvent computes span vectors, focus, time delta and pressure sums between prevEvent
 * and the new event, and then onScale is called. getSpan and getPrevSpan compute their lengths
 * from those vectors only when first asked. A pointer-up, up or cancel ends the gesture and
 * recycles the stored events.
 */
package com.mivorio.dev393814.app374447;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector {
    Context context;
    ScaleGestureListener listener;
    float edgeSlop;
    float focusX;
    float focusY;
    float pressureSum;
    float prevPressureSum;
    float spanX;
    float spanY;
    long timeDelta;
    MotionEvent prevEvent;
    private float prevSpanVectorX;
    private float prevSpanVectorY;
    private float spanVectorX;
    private float spanVectorY;
    private float spanLength;
    private float prevSpanLength;
    private MotionEvent currentEvent;
    float spanDelta;
    boolean inProgress;
    boolean isScrolling;

    public TwoFingerGestureDetector(Context context, ScaleGestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    static float computeSpanX(MotionEvent event) {
        return event.getX() - event.getRawX() + event.getX(1);
    }

    static float computeSpanY(MotionEvent event) {
        return event.getY() - event.getRawY() + event.getY(1);
    }

    /**
     * Recycles both stored events back to the MotionEvent pool and clears the flags. It runs at
     * gesture start and at gesture end.
     */
    final void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        isScrolling = false;
        inProgress = false;
    }

    public final float getSpan() {
        // A value of -1 marks the length as not yet computed for the current event, and
        // updateEvent sets it back to -1 on each move. For example, a vector of (3, 4) gives 5.
        if (spanLength == -1) {
            spanLength = (float) Math.sqrt(spanVectorX * spanVectorX + spanVectorY * spanVectorY);
        }
        return spanLength;
    }

    public final float getPrevSpan() {
        if (prevSpanLength == -1) {
            prevSpanLength = (float) Math.sqrt(prevSpanVectorX * prevSpanVectorX + prevSpanVectorY * prevSpanVectorY);
        }
        return prevSpanLength;
    }

    final void updateEvent(MotionEvent motionEvent) {
        // The old copy is recycled before it is replaced so the pooled event is returned.
        if (currentEvent != null) {
            currentEvent.recycle();
        }
        // A copy is kept because the system may reuse the event that was passed in once this call
        // returns.
        currentEvent = MotionEvent.obtain(motionEvent);
        spanLength = -1;
        prevSpanLength = -1;
        spanDelta = -1;
        // prevEvent must be non-null here, and both events need at least two pointers for index 1
        // to be valid.
        float prev_x_0 = prevEvent.getX(0);
        float prev_y_0 = prevEvent.getY(0);
        float prev_x_1 = prevEvent.getX(1);
        float prev_y_1 = prevEvent.getY(1);
        float curr_x_0 = motionEvent.getX(0);
        float curr_y_0 = motionEvent.getY(0);
        float curr_x_1 = motionEvent.getX(1);
        float curr_y_1 = motionEvent.getY(1);
        float curr_x = curr_x_1 - curr_x_0;
        float curr_y = curr_y_1 - curr_y_0;
        prevSpanVectorX = prev_x_1 - prev_x_0;
        prevSpanVectorY = prev_y_1 - prev_y_0;
        spanVectorX = curr_x;
        spanVectorY = curr_y;
        // Focus is the midpoint of the two pointers. For example, pointers at x 100 and 300 give a
        // span of 200 and a focusX of 100 + 100 = 200.
        focusX = curr_x * 0.5f + curr_x_0;
        focusY = curr_y * 0.5f + curr_y_0;
        // Time between the previous and current events, in milliseconds.
        timeDelta = motionEvent.getEventTime() - prevEvent.getEventTime();
        pressureSum = motionEvent.getPressure(0) + motionEvent.getPressure(1);
        prevPressureSum = prevEvent.getPressure(0) + prevEvent.getPressure(1);
    }

    /**
     * A second pointer going down starts the gesture; each move while it lasts is one scale step.
     * The previous event moves on only once the listener has used a step.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (!inProgress) {
            // A gesture starts only when a second pointer goes down; a single-finger down is
            // ignored.
            if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() >= 2) {
                reset();
                prevEvent = MotionEvent.obtain(event);
                inProgress = true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            updateEvent(event);
            // When the listener returns false, prevEvent stays as it is, so the next step measures
            // from the older event and the changes build up.
            if (listener.onScale(this)) {
                prevEvent.recycle();
                prevEvent = MotionEvent.obtain(event);
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            // Any pointer lifting ends the whole gesture, even with three or more fingers down.
            reset();
        }
        // Returns true for every event, including events it ignored.
        return true;
    }

    public final boolean isInProgress() {
        return inProgress;
    }
}
