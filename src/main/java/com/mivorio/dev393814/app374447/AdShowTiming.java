/*
 * Enumerates five timing choices for running a step around an ad's display, one of which leaves
 * the timing to a subclass.
 */
package com.mivorio.dev393814.app374447;

public enum AdShowTiming {
    RUN_BEFORE_SHOWING, 
    RUN_AFTER_SHOWING,
    RUN_ON_CLOSED, 
    RUN_ON_CLOSED_OR_FAILED,
    HANDLED_BY_SUBCLASS
}
