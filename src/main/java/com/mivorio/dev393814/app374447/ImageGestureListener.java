/*
 * Turns gestures on an ImageViewTouch into zoom, scroll and click actions. A double tap zooms,
 * flings and drags scroll the image, and long press and single tap go to the view's click
 * handling.
 */
package com.mivorio.dev393814.app374447;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch view;

    ImageGestureListener(ImageViewTouch view) {
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        float currentZoom = view.getScale();
        float scale2x = view.getDoubleTapZoom(currentZoom, view.getMaxZoom());
        // The target zoom is clamped between 0.9 and the max zoom. For example, with a max of 3, a
        // suggestion of 0.5 becomes 0.9 and a suggestion of 5 becomes 3.
        float targetZoom = Math.min(view.getMaxZoom(), Math.max(scale2x, 0.9f));

        // scaleFactor is stored first so that later pinch steps in ZoomScaleListener start from
        // the double-tap zoom.
        view.scaleFactor = targetZoom;
        view.zoomTo(targetZoom, motionEvent.getX(), motionEvent.getY(), 200.0f);
        view.invalidate();
        return super.onDoubleTap(motionEvent);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Flings with more than one pointer, or during a pinch, are ignored so they cannot scroll
        // in the middle of a scale gesture.
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1 || view.scaleDetector.isInProgress()) {
            return false;
        }
        // One third of the fling velocity is used as the scroll distance; for example, 900 px/s
        // scrolls 300 px.
        view.animateScrollBy(velocityX / 3.0f, velocityY / 3.0f);
        view.invalidate();
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // A long press acts only if no pinch has scaled the image. ZoomScaleListener sets the
        // scaled flag.
        if (!view.scaled) {
            view.performLongClick();
            ImageViewTouch.onLongClickPerformed();
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Null events are rejected before getPointerCount could be called on them.
        if (e1 == null || e2 == null) {
            return false;
        }
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1 || view.scaleDetector.isInProgress()) {
            return false;
        }
        // Drags at a scale of exactly 1 do nothing.
        if (view.getScale() == 1) {
            return false;
        }
        view.scrollImageBy(-distanceX, -distanceY);
        view.invalidate();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (view.performClick()) {
            return true;
        }
        return super.onSingleTapConfirmed(e);
    }
}
