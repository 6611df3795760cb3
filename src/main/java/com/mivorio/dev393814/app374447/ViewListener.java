package com.mivorio.dev393814.app374447;

import android.view.View;

public interface ViewListener {
    /**
     * Callback for a click on the given view, passed as-is.
     */
    void onViewClick(View v);
}
