/*
 * Supplies a share item with no action view of its own, only a sub menu that is rebuilt from
 * ShareIntentFactory's activity list each time it opens. setShareIntent and onPrepareSubMenu look
 * up the factory by the same historyFileName, so the sub menu lists the apps resolved by the last
 * intent set.
 */
package com.mivorio.dev393814.app374447;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * The share item's sub menu: one entry for each app that takes the share intent.
 */
public final class ShareActionProvider extends ActionProvider {
    static final String DEFAULT_HISTORY_FILE = "share_history.xml";

    final Context context;
    /**
     * The key into ShareIntentFactory's cache. Providers with the same name share one intent and
     * list.
     */
    String historyFileName = DEFAULT_HISTORY_FILE;
    VisibilityCheck visibilityCheck;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    public final void setShareIntent(Intent intent) {
        // Resolving happens here, when the intent is set, not when the menu opens.
        ShareIntentFactory.get(context, historyFileName).setIntent(intent);
    }

    @Override
    public final View onCreateActionView() {
        return null;
    }

    @Override
    public final boolean hasSubMenu() {
        return true;
    }

    @Override
    public final void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first so reopening the menu does not append a second copy of every app.
        subMenu.clear();
        PackageManager pm = context.getPackageManager();
        ShareIntentFactory factory = ShareIntentFactory.get(context, historyFileName);
        for (int i = 0; i < factory.activities.size(); i++) {
            ResolveInfo info = (ResolveInfo) factory.activities.get(i);
            // Each item's id and order equal its index in factory.activities, so item id 0 refers
            // to the first resolved app.
            subMenu.add(0, i, i, info.loadLabel(pm)).setIcon(info.loadIcon(pm))
                    .setOnMenuItemClickListener(new ShareMenuItemClickHandler(this, (byte) 0));
        }
    }
}
