/*
 * Builds a table giving each PlaybackState ordinal a case number: Preparing 1, Stopped 2, Playing
 * 3, Paused 4. A state without an entry reads as zero.
 */
package com.mivorio.dev393814.app374447;

final class PlaybackStateSwitchMap {

    static final int[] caseByOrdinal;

    static {
        caseByOrdinal = new int[PlaybackState.values().length];
        // Each store has its own try, so a constant missing at run time only leaves its own slot
        // at zero.
        try {
            caseByOrdinal[PlaybackState.Preparing.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {
            ;
        }
        try {
            caseByOrdinal[PlaybackState.Stopped.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {
            ;
        }
        try {
            caseByOrdinal[PlaybackState.Playing.ordinal()] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError3) {
            ;
        }
        try {
            caseByOrdinal[PlaybackState.Paused.ordinal()] = 4;
        } catch (NoSuchFieldError localNoSuchFieldError4) {
            ;
        }
    }
}
