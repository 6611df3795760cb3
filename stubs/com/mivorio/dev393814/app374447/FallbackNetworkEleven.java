package com.mivorio.dev393814.app374447;

/**
 * Stand-in for AdFallbackManager's fallback ad network "Eleven": not rebuilt, it never has an ad.
 */
public final class FallbackNetworkEleven extends NoAdNetwork {
}
