/*
 * Contract for stepping through ad networks: reset the fallback position, or hand the activity and
 * current view to the next network.
 */
package com.mivorio.dev393814.app374447;

import android.app.Activity;
import android.view.View;

/**
 * Asked for the next ad network when the current one shows nothing.
 */
public interface AdNetworkCallback {
    void resetFallbackIndex();

    void showNextFallback(Activity activity, View currentView);
}
