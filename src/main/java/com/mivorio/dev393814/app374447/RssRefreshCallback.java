package com.mivorio.dev393814.app374447;

/**
 * On invoke, refreshes the feed screen with true.
 */
final class RssRefreshCallback implements Callback {

	final RssFeedScreen feedScreen;
	
	RssRefreshCallback(RssFeedScreen feedScreen) {
		this.feedScreen = feedScreen;
	}

	@Override
	public final void invoke() {
		feedScreen.refresh(true);
	}
}
