package com.mivorio.dev393814.app374447;

/**
 * Horizontal scroll direction: none, left or right.
 */
enum ScrollDirection {
    NONE,
    LEFT,
    RIGHT
}
