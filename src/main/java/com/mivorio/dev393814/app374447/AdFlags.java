/*
 * Holds two global ad counters and an ad-disabled check that always returns false, so ads are
 * never reported as off.
 */
package com.mivorio.dev393814.app374447;

public final class AdFlags {

	public static int shownCount = 0;
	public static int clickCount = 0;
	
	public static boolean isAdDisabled() {
		return false;
	}
	
}
