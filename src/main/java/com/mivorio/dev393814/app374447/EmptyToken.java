package com.mivorio.dev393814.app374447;

/**
 * Empty token type; the byte constructor only chains to the private constructor.
 */
public final class EmptyToken {
    private EmptyToken() {
    }

    EmptyToken(byte b) {
        this();
    }
}
