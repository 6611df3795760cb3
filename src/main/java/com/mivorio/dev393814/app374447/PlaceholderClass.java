package com.mivorio.dev393814.app374447;

/**
 * Empty final class with no fields or methods.
 */
public final class PlaceholderClass {}
