/*
 * Reports whether the device has an active network that is connected. With no active network,
 * getActiveNetworkInfo returns null and the answer is false.
 */
package com.mivorio.dev393814.app374447;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class NetworkConnectivity {
    static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
