package com.mivorio.dev393814.app374447;

/**
 * Two shared static int values, with no instance state.
 */
public final class IntPair {
    static int first;
    static int second;
}
