/*
 * Places a header and a subclass-supplied view in a vertical layout, with the header first hidden
 * above the top by negative padding. Touches are intercepted only once the finger moves down past
 * the touch slop while the subclass reports its view at the top. After that, drags scroll the
 * layout, and the state moves between pull, release and refreshing as the pull passes the header
 * height. Releasing in the release state refreshes through the callback, and onRefreshComplete
 * scrolls the header away again.
 */
package com.mivorio.dev393814.app374447;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A header above a refreshable view. Pulling down while the view is at its top scrolls the header
 * in; releasing past the header's height refreshes.
 */
public abstract class PullToRefreshBase extends LinearLayout {
    /**
     * Idle, or pulled less than the header height.
     */
    static final int PULL_TO_REFRESH = 0;
    /**
     * Pulled past the header height; letting go now refreshes.
     */
    static final int RELEASE_TO_REFRESH = 1;
    /**
     * Refreshing, with the header held open and touches ignored.
     */
    static final int REFRESHING = 2;
    /**
     * The layout moves half as far as the finger.
     */
    private static final float FRICTION = 2.0f;

    final PullToRefreshHeader header;
    final View refreshableView;
    private final Handler handler = new Handler();
    private final int touchSlop;
    private int headerHeight;
    private int state = PULL_TO_REFRESH;
    private float initialY;
    private boolean dragging;
    private HeaderScroller scroller;
    private Callback callback;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new PullToRefreshHeader(context, 1, context.getString(R.string.release_label),
                context.getString(R.string.pull_label), context.getString(R.string.refreshing_label));
        header.reset();
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        // Measured with no constraint to learn its natural height before any layout pass.
        header.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        headerHeight = header.getMeasuredHeight();
        // The header sits above the top edge until scrolled in.
        setPadding(0, -headerHeight, 0, 0);
    }

    protected abstract View createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPull();

    public final View getRefreshableView() {
        return refreshableView;
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    final int getState() {
        return state;
    }

    protected final void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    private void smoothScrollTo(int y) {
        // Stops a running animation so two scrollers never fight over the position.
        if (scroller != null) {
            scroller.stop();
        }
        if (getScrollY() != y) {
            scroller = new HeaderScroller(this, handler, getScrollY(), y);
            handler.post(scroller);
        }
    }

    public final void onRefreshComplete() {
        // Acts only on a pulled or refreshing state; when idle it does nothing.
        if (state != PULL_TO_REFRESH) {
            state = PULL_TO_REFRESH;
            header.reset();
            smoothScrollTo(0);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, touches are not taken, so the child view keeps them.
        if (state == REFRESHING) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialY = event.getY();
            dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !dragging) {
            // Only a downward move beyond the slop counts, and only with the child at its top;
            // once true, later events go to onTouchEvent.
            dragging = event.getY() - initialY > touchSlop && isReadyForPull();
        }
        return dragging;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (state == REFRESHING) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                return isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // A negative scroll shows the header. A finger 300 px below its start gives -150,
                // and moving above the start clamps to 0, so the layout never scrolls the other
                // way.
                int scroll = Math.round(Math.min(initialY - event.getY(), 0) / FRICTION);
                setHeaderScroll(scroll);
                // With a 100 px header, -150 passes it and switches to release; coming back within
                // 100 px switches to pull again.
                if (state == PULL_TO_REFRESH && headerHeight < Math.abs(scroll)) {
                    state = RELEASE_TO_REFRESH;
                    header.showReleaseState();
                } else if (state == RELEASE_TO_REFRESH && headerHeight >= Math.abs(scroll)) {
                    state = PULL_TO_REFRESH;
                    header.showPullState();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RELEASE_TO_REFRESH && callback != null) {
                    state = REFRESHING;
                    header.showRefreshingState();
                    // Scrolling to minus the header height keeps the header fully shown during the
                    // refresh.
                    smoothScrollTo(-headerHeight);
                    callback.onCallback();
                } else {
                    // Without a callback, or below the threshold, the header just hides.
                    smoothScrollTo(0);
                }
                return true;
            default:
                return false;
        }
    }
}
