package com.mivorio.dev393814.app374447;

/**
 * Callback for TwoFingerGestureDetector scale steps; returning true consumes the step.
 */
public interface ScaleGestureListener {
    boolean onScale(TwoFingerGestureDetector detector);
}
