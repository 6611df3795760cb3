package com.mivorio.dev393814.app374447;

/**
 * Holds one shared EmptyToken instance, created when the class loads.
 */
final class TokenHolder {
    public static final EmptyToken token = new EmptyToken((byte) 0);
}
