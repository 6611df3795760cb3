/*
 * Runnable wrapper that starts a given intent from a given activity when run, so the launch can be
 * posted or queued instead of being done at once.
 */
package com.mivorio.dev393814.app374447;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity.
 */
final class IntentTask implements Runnable {
    final Activity activity;
    final Intent intent;

    IntentTask(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
