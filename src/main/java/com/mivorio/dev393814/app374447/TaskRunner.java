/*
 * Posts tasks to a Handler on the main looper that is created once by prepare.
 */
package com.mivorio.dev393814.app374447;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
final class TaskRunner {
    private static Handler handler;

    /**
     * prepare must run before execute, because handler stays null until then. Extra calls reuse
     * the first Handler.
     */
    static synchronized void prepare() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    static void execute(Activity activity, Runnable task) {
        handler.post(task);
    }
}
