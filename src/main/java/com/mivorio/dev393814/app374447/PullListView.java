/*
 * Extends ListView so empty-view handling passes through an owning PullToRefreshListView. The
 * public setEmptyView forwards to the owner, while setEmptyViewInternal reaches ListView's own
 * implementation.
 */
package com.mivorio.dev393814.app374447;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class PullListView extends ListView implements ViewListener {
    final PullToRefreshListView owner;

    public PullListView(PullToRefreshListView ptrListView, Context context, AttributeSet attrs) {
        super(context, attrs);
        owner = ptrListView;
    }

    @Override
    public final void setEmptyViewInternal(View view) {
        super.setEmptyView(view);
    }

    /**
     * Widens the protected View method to public, returning ListView's menu info unchanged.
     */
    @Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    @Override
    public final void setEmptyView(View emptyView) {
        this.owner.setEmptyView(emptyView);
    }
}
