/*
 * Runnable that pans an ImageViewTouchBase toward a target offset over 500 ms with a cubic
 * ease-out. It reposts itself on the view's handler until the time is up, then scrolls by any
 * offset that getCenter still reports.
 */
package com.mivorio.dev393814.app374447;

import android.graphics.RectF;

final class CenterAnimation implements Runnable {
    final ImageViewTouchBase view;
    final float durationMs;
    final long startTime;
    final float targetX;
    final float targetY;
    /**
     * Eased offset applied so far. Each step pans only the difference from this value, so the
     * steps add up to the eased total.
     */
    float lastX;
    float lastY;

    CenterAnimation(ImageViewTouchBase view, long startTime, float targetX, float targetY) {
        this.view = view;
        durationMs = 500.0f;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        lastX = 0.0f;
        lastY = 0.0f;
    }

    @Override
    public final void run() {
        long currentMs = System.currentTimeMillis();
        // Elapsed time is capped at 500 so the last step lands exactly on the target:
        // easeOutCubic(500, targetX, 500) gives t = 0 and returns targetX.
        float currentMillis = Math.min(durationMs, currentMs - startTime);

        float currentX = Easing.easeOutCubic(currentMillis, targetX, durationMs);
        float currentY = Easing.easeOutCubic(currentMillis, targetY, durationMs);

        view.panBy(currentX - lastX, currentY - lastY);
        lastX = currentX;
        lastY = currentY;
        if (currentMillis < durationMs) {
            view.handler.post(this);
        }
        else {
            RectF rectF = view.getCenter();
            if (rectF.left != 0.0f || rectF.top != 0.0f) {
                view.scrollImageBy(rectF.left, rectF.top);
            }
        }
    }
}
