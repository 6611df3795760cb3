/*
 * Fills a rewarded-ad slot with an implementation that reports no availability, names no layout,
 * and returns false when asked to load or show.
 */
package com.mivorio.dev393814.app374447;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Noop ad handler.
 * 
 * 
 */
public final class NoOpRewardedAd extends SlideInAdView {

    @Override
    public final boolean show( Activity activity, ViewGroup adViewContainer, AdContainer adContainer ) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        // Zero can never be a valid resource id, so no layout is named.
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
