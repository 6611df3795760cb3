/*
 * Two positions for an ad view, upper or lower, which decide its slide direction.
 */
package com.mivorio.dev393814.app374447;

/**
 * Where an ad view sits, and so which way it slides away.
 */
public enum AdContainer {
    UP,
    DOWN
}
