/*
 * Caches, per history file name, the current share intent and the activities that resolve it, in a
 * static map reached only through the synchronized get. setIntent replaces both together.
 * createIntent takes an index into that same list and returns a copy of the intent aimed at that
 * one activity.
 */
package com.mivorio.dev393814.app374447;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One per history name: the share intent and the apps that take it.
 */
final class ShareIntentFactory {
    /**
     * Shared by all callers in the process. Entries are never removed.
     */
    private static final HashMap factories = new HashMap();

    private final Context context;
    private Intent intent;
    /**
     * Starts empty, so a sub menu built before any setIntent shows no apps.
     */
    List activities = new ArrayList();

    private ShareIntentFactory(Context context) {
        this.context = context;
    }

    static synchronized ShareIntentFactory get(Context context, String historyFileName) {
        ShareIntentFactory factory = (ShareIntentFactory) factories.get(historyFileName);
        if (factory == null) {
            // The application context is kept, since the factory lives on in the static map past
            // the caller that created it.
            factory = new ShareIntentFactory(context.getApplicationContext());
            factories.put(historyFileName, factory);
        }
        return factory;
    }

    final void setIntent(Intent intent) {
        this.intent = intent;
        activities = context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * A copy of the intent aimed at the app at that index, or null.
     */
    final Intent createIntent(int index) {
        // Example: with two activities, index 2 or -1 gives null, as does any index before an
        // intent has been set.
        if (intent == null || index < 0 || index >= activities.size()) {
            return null;
        }
        ResolveInfo info = (ResolveInfo) activities.get(index);
        // Copied so that setting the component does not change the stored intent used for other
        // indexes.
        Intent aimed = new Intent(intent);
        aimed.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        return aimed;
    }
}
