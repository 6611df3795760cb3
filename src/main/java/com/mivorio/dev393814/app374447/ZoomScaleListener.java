/*
 * Applies pinch zoom steps to an ImageViewTouch. It multiplies the stored scaleFactor by the step,
 * clamps the result to between 0.9 and the max zoom, zooms around the focus point, and marks the
 * view as scaled.
 */
package com.mivorio.dev393814.app374447;

final class ZoomScaleListener implements ZoomListener {
    final ImageViewTouch view;

    private ZoomScaleListener(ImageViewTouch view) {
        this.view = view;
    }

    ZoomScaleListener(ImageViewTouch view, byte b) {
        this(view);
    }

    @Override
    public final boolean onZoom(float scale, float focusX, float focusY) {
        view.scaled = true;
        float newScale = view.scaleFactor * scale;
        float maxZoom = view.getMaxZoom();
        // For example, a scaleFactor of 2 and a step of 1.5 give 3, which is then capped to a max
        // zoom of 2.5.
        float currentScale = Math.max(newScale, 0.9f);

        float clamped = Math.min(maxZoom, currentScale);
        view.zoomTo(clamped, focusX, focusY);
        view.scaleFactor = Math.min(view.getMaxZoom(), Math.max(clamped, 0.9f));

        view.scaleMode = 1;
        view.invalidate();
        return true;
    }
}
