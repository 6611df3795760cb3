/*
 * A single-method callback for pinch zoom steps.
 */
package com.mivorio.dev393814.app374447;

/**
 * Told of each pinch step: the scale change since the last step and its focus point.
 */
public interface ZoomListener {
    boolean onZoom(float scale, float focusX, float focusY);
}
