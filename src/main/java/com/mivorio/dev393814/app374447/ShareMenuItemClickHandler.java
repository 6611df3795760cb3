/*
 * Menu click listener that asks ShareIntentFactory, keyed by the provider's context and history
 * file name, for an intent for the clicked item's id, and starts that intent when one is returned.
 * It always reports the click as handled.
 */
package com.mivorio.dev393814.app374447;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
	final ShareActionProvider provider;
 	private ShareMenuItemClickHandler(ShareActionProvider provider) {
 		this.provider = provider;
 	}

	ShareMenuItemClickHandler(ShareActionProvider provider, byte unused) {
		this(provider);
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		Intent intent = ShareIntentFactory.get(provider.context, provider.historyFileName).createIntent(menuItem.getItemId());
		if (intent != null) {
			provider.context.startActivity(intent);
		}
		return true;
	}
}
