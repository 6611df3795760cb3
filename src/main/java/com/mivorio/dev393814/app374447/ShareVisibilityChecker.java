/*
 * Visibility listener that defers to the provider's visibilityCheck, which it reads on each call,
 * and reports not visible when no check is set.
 */
package com.mivorio.dev393814.app374447;

final class ShareVisibilityChecker implements ActionProviderVisibilityListener {
	final ShareActionProvider provider;
	private ShareVisibilityChecker(ShareActionProvider provider) {
		this.provider = provider;
	}

	ShareVisibilityChecker(ShareActionProvider provider, byte unused) {
		this(provider);
	}
	
	@Override
	public final boolean isVisible() {
		boolean show = false;
		if (provider.visibilityCheck != null) {
			show = provider.visibilityCheck.isVisible();
		}
		return show;
	}
}
