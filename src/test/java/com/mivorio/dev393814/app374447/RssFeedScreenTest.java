/*
 * Robolectric tests of RssFeedScreen. Rows are written through RssItemsProvider and preferences
 * are set before the activity is built, so its first setup already sees them. Synthetic touch
 * sequences then drive the pull-to-refresh header through its labels, and a completed pull starts
 * RssService. A change notification on the provider URI returns the list to its idle state. Item
 * clicks are routed by the "content_action" preference, and the ad panel ends up GONE, including
 * after the activity is recreated.
 */
package com.mivorio.dev393814.app374447;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RssFeedScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes one row through the provider. The guid is the same as the link, the description wraps
     * the title in a paragraph tag, and content is an empty string.
     */
    static void store(Context context, String title, String link, String pubdate) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("link", link);
        values.put("guid", link);
        values.put("pubdate", pubdate);
        values.put("description", "<p>" + title + "</p>");
        values.put("content", "");
        context.getContentResolver().insert(RssItemsProvider.CONTENT_URI, values);
    }

    /**
     * Older is inserted first. Because the list shows Newer at row 0, the screen cannot simply be
     * showing rows in insertion order.
     */
    static void storeTwo(Context context) {
        store(context, "Older", "http://h/older", "2026-01-01 10:00:00");
        store(context, "Newer", "http://h/newer", "2026-02-01 10:00:00");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Down time and event time are both "now", x is fixed at 50 and meta state is 0, so only y
     * changes between calls. The event comes from a pool, so it is recycled after dispatch.
     */
    private static void touch(View view, int action, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void listsItemsNewestFirstAndPullRefreshes() {
        storeTwo(context);
        RssFeedScreen screen = Robolectric.buildActivity(RssFeedScreen.class).setup().get();
        // Setup starts RssService once. Reading it here removes it from the queue, so the later
        // check sees only the start caused by the pull.
        assertEquals(RssService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
        // listView is the pull-to-refresh wrapper, and the rows live in the ListView it returns
        // here.
        ListView list = (ListView) screen.listView.getRefreshableView();
        assertEquals("Newer", text(list.getChildAt(0), android.R.id.text1));
        assertEquals("Older", text(list.getChildAt(1), android.R.id.text1));
        // The second line of a row is the date formatted relative to now. The expected text is
        // computed with the same DateFormatter calls, so the assertion does not depend on the
        // clock.
        assertEquals(DateFormatter.format(DateFormatter.parse("2026-01-01 10:00:00"), new java.util.Date()),
                text(list.getChildAt(1), android.R.id.text2));

        // Down at 10 and then moves to 60 and 600 make a 590 px pull, far past the header.
        // Releasing there must leave the wrapper REFRESHING and start the service again.
        touch(screen.listView, MotionEvent.ACTION_DOWN, 10);
        touch(screen.listView, MotionEvent.ACTION_MOVE, 60);
        touch(screen.listView, MotionEvent.ACTION_MOVE, 600);
        touch(screen.listView, MotionEvent.ACTION_UP, 600);
        assertEquals(PullToRefreshBase.REFRESHING, screen.listView.getState());
        assertEquals(RssService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());

        // The refresh ends only when the provider URI reports a change. Idling the main looper
        // lets that observer callback run before the state and label are checked.
        context.getContentResolver().notifyChange(RssItemsProvider.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PullToRefreshBase.PULL_TO_REFRESH, screen.listView.getState());
        assertEquals(context.getString(R.string.pull_label), text(screen.listView.header, R.id.pull_to_refresh_text));
    }

    @Test
    public void headerFollowsThePull() {
        RssFeedScreen screen = Robolectric.buildActivity(RssFeedScreen.class).setup().get();
        // Discards the start-up service start, so the assertNull after the short release checks
        // only that release.
        shadowOf(screen).getNextStartedService();
        PullToRefreshListView ptr = screen.listView;
        touch(ptr, MotionEvent.ACTION_DOWN, 10);
        touch(ptr, MotionEvent.ACTION_MOVE, 60);
        assertEquals(context.getString(R.string.pull_label), text(ptr.header, R.id.pull_to_refresh_text));
        touch(ptr, MotionEvent.ACTION_MOVE, 600);
        assertEquals(context.getString(R.string.release_label), text(ptr.header, R.id.pull_to_refresh_text));
        // Moving back to 60 restores the pull label, so the label follows the current distance and
        // not the furthest one reached.
        touch(ptr, MotionEvent.ACTION_MOVE, 60);
        assertEquals(context.getString(R.string.pull_label), text(ptr.header, R.id.pull_to_refresh_text));
        // Released short of the header's height: no refresh.
        touch(ptr, MotionEvent.ACTION_UP, 60);
        assertEquals(PullToRefreshBase.PULL_TO_REFRESH, ptr.getState());
        assertNull(shadowOf(screen).getNextStartedService());
        touch(ptr, MotionEvent.ACTION_DOWN, 10);
        touch(ptr, MotionEvent.ACTION_MOVE, 600);
        touch(ptr, MotionEvent.ACTION_UP, 600);
        // A full pull switches the header to the refreshing label and shows its progress view.
        assertEquals(context.getString(R.string.refreshing_label), text(ptr.header, R.id.pull_to_refresh_text));
        assertEquals(View.VISIBLE, ptr.header.findViewById(R.id.pull_to_refresh_progress).getVisibility());
    }

    private Intent clickSecondItem(String action) {
        storeTwo(context);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("content_action", action).commit();
        RssFeedScreen screen = Robolectric.buildActivity(RssFeedScreen.class).setup().get();
        ListView list = (ListView) screen.listView.getRefreshableView();
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void showContentOpensThePagerAtTheItem() {
        Intent intent = clickSecondItem("SHOW_RSS_CONTENT");
        assertEquals(RSSClassicContentActivity.class.getName(), intent.getComponent().getClassName());
        // The pager receives the clicked position, 1, and defaults to -1 when the extra is absent.
        assertEquals(1, intent.getIntExtra(RSSClassicContentActivity.EXTRA_POSITION, -1));
        assertEquals("SHOW_RSS_CONTENT", intent.getStringExtra(RSSClassicContentActivity.EXTRA_ACTION));
    }

    @Test
    public void openLinkInAppOpensThePagerWithThatAction() {
        Intent intent = clickSecondItem("OPEN_LINK_IN_APP");
        assertEquals(RSSClassicContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("OPEN_LINK_IN_APP", intent.getStringExtra(RSSClassicContentActivity.EXTRA_ACTION));
    }

    @Test
    public void openLinkInBrowserViewsTheLink() {
        Intent intent = clickSecondItem("OPEN_LINK_IN_BROWSER");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // In the browser case the item's link becomes the data of an ACTION_VIEW intent and no
        // pager is opened.
        assertEquals("http://h/older", intent.getDataString());
    }

    @Test
    public void adPanelSlidesAwayAndStaysHidden() {
        ActivityController<RssFeedScreen> controller = Robolectric.buildActivity(RssFeedScreen.class).setup();
        // One second of idling lets the panel's slide-away finish. After recreate the panel is
        // GONE again, so hiding it is not limited to the first instance.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, controller.get().panel.getVisibility());
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, controller.get().panel.getVisibility());
    }
}
