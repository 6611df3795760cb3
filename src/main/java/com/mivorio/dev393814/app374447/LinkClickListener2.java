package com.mivorio.dev393814.app374447;

import android.view.View;

final class LinkClickListener2 implements View.OnClickListener {
    final String link;
    final About37596 activity;

    LinkClickListener2( About37596 activity, String link ) {
        this.activity = activity;
        this.link = link;
    }

    /**
     * Opens the link fixed at construction, not one read from the clicked view.
     */
    @Override
    public final void onClick( View view ) {
        activity.openLink( link );
    }
}
