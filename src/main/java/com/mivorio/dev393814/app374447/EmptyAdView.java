/*
 * SlideInAdView variant that reports itself unavailable. Its load and show do nothing and return
 * false, and its layout id is 0.
 */
package com.mivorio.dev393814.app374447;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyAdView extends SlideInAdView {
    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final boolean loadAd(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup container, AdContainer position) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }
}
