/*
 * SlideInAdView subclass that stands in where no ad is shown. Its availability check, load and
 * show all return false, and its layout id is 0.
 */
package com.mivorio.dev393814.app374447;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoAdInterstitialStub extends SlideInAdView {

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean isAvailable() {
		return false;
	}

	@Override
	protected final boolean loadAd(Activity aContext, View anAdView) {
		return false;
	}

	@Override
	public final boolean show(Activity aContext, ViewGroup aContainer,
			AdContainer aNotifier) {
		return false;
	}

}
