package com.mivorio.dev393814.app374447;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AdFallbackManager's fallback ad network "Eight": the ad service is not rebuilt, so
 * this network never has an ad to show.
 */
public final class FallbackNetworkEight extends SlideInAdView {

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
