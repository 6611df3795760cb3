package com.mivorio.dev393814.app374447;

/**
 * Empty interface with no members, usable as a type tag.
 */
public interface Marker {}
