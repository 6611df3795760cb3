package com.mivorio.dev393814.app374447;

/**
 * Scale listener that accepts every step by returning true, so the detector moves its previous
 * event forward each time.
 */
public class DefaultScaleListener implements ScaleGestureListener {
    @Override
    public boolean onScale(TwoFingerGestureDetector detector) {
        return true;
    }
}
