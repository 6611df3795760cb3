/*
 * Runnable that zooms an ImageViewTouchBase linearly, from startScale at scaleRate per
 * millisecond, around a fixed center. It reposts itself on the view's handler until durationMs has
 * passed.
 */
package com.mivorio.dev393814.app374447;

final class ZoomAnimation implements Runnable {
    final ImageViewTouchBase view;
    final float durationMs;
    final long startTime;
    final float startScale;
    final float scaleRate;
    final float centerX;
    final float centerY;

    ZoomAnimation(ImageViewTouchBase view, float durationMs, long startTime, float startScale, float scaleRate, float centerX, float centerY) {
        this.view = view;
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleRate = scaleRate;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public final void run() {
        long currentTime = System.currentTimeMillis();
        // Elapsed time is capped so the last frame lands exactly on startScale + scaleRate *
        // durationMs. For example, going from 1 to 2 over 200 ms needs a rate of 0.005.
        float currentTimeMs = Math.min(durationMs, currentTime - startTime);
        float currentScale = startScale + scaleRate * currentTimeMs;

        view.zoomTo(currentScale, centerX, centerY);
        if (currentTimeMs < durationMs) {
            view.handler.post(this);
        }
    }
}
