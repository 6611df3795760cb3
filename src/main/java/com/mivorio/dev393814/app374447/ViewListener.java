package com.mivorio.dev393814.app374447;

import android.view.View;

public interface ViewListener {
    /**
     * Sets the given view as the list's own empty view.
     */
    void setEmptyViewInternal(View emptyView);
}
