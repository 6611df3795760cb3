/*
 * show, isAvailable and loadAd return false and getLayoutId returns 0, whatever arguments they
 * get.
 */
package com.mivorio.dev393814.app374447;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in base for AdFallbackManager's fallback ad networks (FallbackNetworkOne, Four, Seven,
 * Eight, Eleven, Twelve): the ad services are not rebuilt, so none of them ever has an ad.
 */
abstract class NoAdNetwork extends SlideInAdView {

    @Override
    public final boolean show( Activity activity, ViewGroup adViewContainer, AdContainer adContainer ) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final boolean loadAd( Activity activity, View activityView ) {
        return false;
    }
}
