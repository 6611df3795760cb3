package com.mivorio.dev393814.app374447;

import android.view.View;

/**
 * Every click opens the url fixed at construction, through the owner.
 */
final class AboutLinkClickListener implements View.OnClickListener {
	final String url;
	final About37596 owner;
	
	AboutLinkClickListener(About37596 owner, String url) {
	    this.owner = owner;
	    this.url = url;
	}

	@Override
	public final void onClick(View view) {
		owner.openLink(url);
	}
}
