/*
 * Adds touch handling on top of the matrix view. A two-finger detector turns span changes into
 * zoom ratios, and a gesture detector handles taps, drags and flings. Zoom and scroll animations
 * are posted to the base class's handler as runnables that carry a start time, a start value and a
 * rate. The scale detector sees every event, so the gesture detector runs only between pinches.
 */
package com.mivorio.dev393814.app374447;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The zoomable image view: pinch zoom, double-tap zoom, drag and fling.
 */
public final class ImageViewTouch extends ImageViewTouchBase {
    boolean scaled;
    float scaleFactor = 1.0f;
    int scaleMode;
    final TwoFingerGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ZoomListener zoomListener = new ZoomScaleListener(this, (byte) 0);
        scaleDetector = new TwoFingerGestureDetector(context, new DefaultScaleListener() {
            @Override
            public boolean onScale(TwoFingerGestureDetector detector) {
                // Ratio of the current span to the previous one: fingers moving from 200 to 220 px
                // apart give 1.1.
                return zoomListener.onZoom(detector.getSpan() / detector.getPrevSpan(), detector.focusX, detector.focusY);
            }
        });
        gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
        setLongClickable(true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always true, so the view keeps receiving the rest of each gesture.
        return true;
    }

    /**
     * Doubles the zoom, or goes back to 1 once that would pass the maximum.
     */
    final float getDoubleTapZoom(float current, float max) {
        // With a maximum of 4: 1 gives 2, 2 gives 4, and 4 gives 1 because 8 would pass the
        // maximum.
        return current * 2 <= max ? current * 2 : 1.0f;
    }

    final void zoomTo(float scale, float x, float y, float durationMs) {
        float startScale = getScale();
        // The rate is the scale change per millisecond: going from 1 to 3 over 300 ms gives 2/300.
        handler.post(new ZoomAnimation(this, durationMs, System.currentTimeMillis(), startScale,
                (scale - startScale) / durationMs, x, y));
    }

    final void animateScrollBy(float dx, float dy) {
        handler.post(new CenterAnimation(this, System.currentTimeMillis(), dx, dy));
    }

    /**
     * Hook for a long click that was not part of a pinch; nothing more happens here.
     */
    static void onLongClickPerformed() {
    }
}
