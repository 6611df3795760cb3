/*
 * Finds a view by id under a root that may be null.
 */
package com.mivorio.dev393814.app374447;

import android.view.View;

final class ViewFinder {
    /**
     * The view with that id inside root, or null.
     */
    static View findView(View root, int id) {
        return root == null ? null : root.findViewById(id);
    }
}
