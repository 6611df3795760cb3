package com.mivorio.dev393814.app374447;

/**
 * Callback without arguments.
 * 
 * 
 */
public interface Callback {

    /**
     * Invoked with no arguments; nothing is returned and no error is passed.
     */
    void onCallback();
}
