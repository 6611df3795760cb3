package com.mivorio.dev393814.app374447;

/**
 * On callback, refreshes the feed screen with true.
 */
final class RssRefreshCallback implements Callback {

	final RssFeedScreen feedScreen;
	
	RssRefreshCallback(RssFeedScreen feedScreen) {
		this.feedScreen = feedScreen;
	}

	@Override
	public final void onCallback() {
		feedScreen.refresh(true);
	}
}
