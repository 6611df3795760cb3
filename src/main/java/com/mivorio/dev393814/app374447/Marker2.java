package com.mivorio.dev393814.app374447;

/**
 * Marker interface.
 * 
 * 
 */
public interface Marker2 {
}
