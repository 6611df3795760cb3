/*
 * Shows items one per page, from a cursor over the provider with its default order. That is the
 * same query the list uses, so a list position opens the matching page. Each page change moves the
 * cursor, records the item's link and builds a share intent from its title and link. It then
 * invalidates the menu, so the share item shows only while that link is not empty. The content
 * action from the intent goes to the page adapter.
 */
package com.mivorio.dev393814.app374447;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Pages through the stored items in the list's order, and shares the item shown.
 */
public final class RSSClassicContentActivity extends SherlockFragmentActivity {
    static final String EXTRA_POSITION = "position";
    static final String EXTRA_ACTION = "content_action";

    ContentAction contentSettings;
    ViewPager pager;
    ShareActionProvider shareProvider;
    private Cursor cursor;
    private String shownLink = "";

    /**
     * The item's HTML: its content when not empty, else its description.
     */
    public static String getSource(Cursor c) {
        // Null or empty content falls back to the description.
        String content = c.getString(c.getColumnIndexOrThrow("content"));
        return (content == null || content.equals("")) ? c.getString(c.getColumnIndexOrThrow("description")) : content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getStringExtra(EXTRA_ACTION);
        // No extra means the feed content is shown; an unknown name makes valueOf throw.
        contentSettings = action == null ? ContentAction.SHOW_RSS_CONTENT : ContentAction.valueOf(action);
        shareProvider = new ShareActionProvider(this);
        shareProvider.visibilityCheck = new VisibilityCheck() {
            @Override
            public boolean isVisible() {
                // Empty until an item is shown, so the share item starts hidden.
                return shownLink != null && !shownLink.equals("");
            }
        };
        pager = new ViewPager(this);
        // A pager that hosts fragments needs a view id to attach them to.
        pager.setId(R.id.pager);
        setContentView(pager);
        cursor = getContentResolver().query(RssItemsProvider.CONTENT_URI, null, null, null, null);
        pager.setAdapter(new RssContentPagerAdapter(this, this, getSupportFragmentManager(), cursor));
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showShareItem(position);
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(position);
        // Called directly, because setting the pager to its current page, such as 0, fires no
        // page-change event.
        showShareItem(position);
    }

    private void showShareItem(int position) {
        if (!cursor.moveToPosition(position)) {
            // An out-of-range position keeps the previous link and share intent.
            return;
        }
        shownLink = cursor.getString(cursor.getColumnIndexOrThrow("link"));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, cursor.getString(cursor.getColumnIndexOrThrow("title")));
        share.putExtra(Intent.EXTRA_TEXT, shownLink);
        shareProvider.setShareIntent(share);
        // Reruns onPrepareOptionsMenu so the share item's visibility follows the new link.
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_share, Menu.NONE, R.string.share).setActionProvider(shareProvider)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menu_share).setVisible(new ShareVisibilityChecker(shareProvider, (byte) 0).isVisible());
        return true;
    }

    @Override
    protected void onDestroy() {
        // The cursor opened in onCreate belongs to this screen and is closed with it.
        cursor.close();
        super.onDestroy();
    }
}
