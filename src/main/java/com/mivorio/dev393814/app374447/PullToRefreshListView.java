/*
 * Puts a list inside the pull-to-refresh layout and decides when a pull may start: the list is
 * empty, or its first row is fully at the top. setEmptyView places an empty view in this layout
 * and hands it to the list.
 */
package com.mivorio.dev393814.app374447;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Pull to refresh around a PullListView.
 */
public final class PullToRefreshListView extends PullToRefreshBase {
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final View createRefreshableView(Context context, AttributeSet attrs) {
        return new PullListView(this, context, attrs);
    }

    @Override
    protected final boolean isReadyForPull() {
        ListView list = (ListView) getRefreshableView();
        // A first row whose top is at or below the list's top padding is fully in view; a row that
        // is partly scrolled off blocks the pull.
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    /**
     * Shows the empty view in this layout and hands it to the list, which switches between them.
     */
    public final void setEmptyView(View emptyView) {
        if (emptyView.getParent() != this) {
            // A view can have only one parent, so it is removed from its old one first.
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            // Given the same weight as the list, so either one can fill the space below the
            // header.
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        }
        ((ViewListener) getRefreshableView()).setEmptyViewInternal(emptyView);
    }
}
