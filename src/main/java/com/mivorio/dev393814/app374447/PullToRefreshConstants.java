/*
 * Declares an empty final class with no fields or methods.
 */
package com.mivorio.dev393814.app374447;

public final class PullToRefreshConstants {
}
