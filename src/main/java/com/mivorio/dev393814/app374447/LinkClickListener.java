package com.mivorio.dev393814.app374447;

import android.view.View;

/**
 * Click listener bound to one URL. Each click passes that URL to openLink on the stored About37596
 * instance.
 */
final class LinkClickListener implements View.OnClickListener {
    final About37596 about;
    final String url;

    LinkClickListener(About37596 about, String url) {
        this.about = about;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        about.openLink(url);
    }
}
