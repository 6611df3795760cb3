/*
 * Cubic ease-out. It returns 0 at elapsed 0 and the full target when elapsed equals the duration.
 */
package com.mivorio.dev393814.app374447;

public final class Easing {
    public static float easeOutCubic(float currentMs, float targetValue, float durationMs) {
        float t = (currentMs) / durationMs - 1;
        return targetValue * (t * t * t + 1);
    }
}
