package com.mivorio.dev393814.app374447;

import android.app.Activity;
import android.content.Intent;

/**
 * Launches an Intent by first preparing TaskRunner and then handing it an IntentTask that wraps
 * the activity and the intent.
 */
public final class IntentLauncher {
    public static void launchIntent(final Activity activity, final Intent intent) {
        TaskRunner.prepare();
        TaskRunner.execute(activity, new IntentTask(activity, intent));
    }
}
