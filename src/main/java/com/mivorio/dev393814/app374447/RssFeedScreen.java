/*
 * Main screen that wires the stored items to a pull-to-refresh list. A cursor adapter shows each
 * title and a relative date. A content observer on the provider reloads the cursor whenever items
 * change, which also ends the pull state. The pull callback and the menu refresh from the network
 * by starting the service, and tapping a row opens it according to the content_action preference.
 * The ad panel is filled once at creation and hidden if nothing was added, and the ad networks
 * follow the activity's resume, pause and destroy.
 */
package com.mivorio.dev393814.app374447;

import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.Date;

/**
 * The launcher: the stored items, newest first, with pull to refresh, and the ad panel below.
 */
public final class RssFeedScreen extends SherlockFragmentActivity {
    PullToRefreshListView listView;
    SlidingPanel panel;
    private SimpleCursorAdapter adapter;
    private ContentObserver observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_screen);
        listView = (PullToRefreshListView) findViewById(R.id.feed_list);
        listView.setCallback(new RssRefreshCallback(this));
        ListView list = (ListView) listView.getRefreshableView();
        list.setEmptyView(findViewById(R.id.empty));
        // No cursor yet; refresh(false) below supplies one. The title and pubdate columns fill the
        // two text rows, and flag 0 turns off automatic requery.
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, null,
                new String[] { "title", "pubdate" }, new int[] { android.R.id.text1, android.R.id.text2 }, 0);
        adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int column) {
                // Returning false lets the adapter bind the title the default way.
                if (view.getId() != android.R.id.text2) {
                    return false;
                }
                // Stored text that fails to parse gives null and shows as blank.
                Date date = DateFormatter.parse(cursor.getString(column));
                ((TextView) view).setText(date == null ? "" : DateFormatter.format(date, new Date()));
                return true;
            }
        });
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openItem(position);
            }
        });
        observer = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                refresh(false);
            }
        };
        // true also covers URIs below the items URI; the provider's cursors are told of changes on
        // that URI.
        getContentResolver().registerContentObserver(RssItemsProvider.CONTENT_URI, true, observer);

        AdFallbackManager.onCreateNetworks(this);
        panel = (SlidingPanel) findViewById(R.id.ad_panel);
        // The banner is tried first unless ads are off; if it shows nothing, the next fallback
        // network is asked.
        if (!AdFlags.isAdDisabled() && !new NoOpBannerAd().show(this, panel, AdContainer.DOWN)) {
            new AdFallbackManager().showNextFallback(this, panel);
        }
        if (panel.getChildCount() == 0) {
            // Hidden when no ad view ended up in the panel.
            panel.hide();
        }

        // Stored items appear at once. The network fetch starts only on a fresh launch, not when
        // the screen is recreated with saved state, such as after rotation.
        refresh(false);
        if (savedInstanceState == null) {
            refresh(true);
        }
    }

    /**
     * With true, starts the service; the list is read again once the items change.
     */
    public final void refresh(boolean fromNetwork) {
        if (fromNetwork) {
            startService(new Intent(this, RssService.class));
        } else {
            // changeCursor also closes the previous cursor.
            adapter.changeCursor(getContentResolver().query(RssItemsProvider.CONTENT_URI, null, null, null, null));
            // Ends any pull or refresh state once new data is shown.
            listView.onRefreshComplete();
        }
    }

    final void openItem(int position) {
        // The preference holds an enum name and defaults to the string resource.
        ContentAction action = ContentAction.valueOf(PreferenceManager.getDefaultSharedPreferences(this)
                .getString("content_action", getString(R.string.content_action)));
        // The switch map turns the action into case numbers: 1 and 2 open the pager at this
        // position, 3 opens the item's link outside the app, and others do nothing.
        switch (ContentActionSwitchMap.caseByOrdinal[action.ordinal()]) {
            case 1:
            case 2:
                startActivity(new Intent(this, RSSClassicContentActivity.class)
                        .putExtra(RSSClassicContentActivity.EXTRA_POSITION, position)
                        .putExtra(RSSClassicContentActivity.EXTRA_ACTION, action.name()));
                break;
            case 3:
                Cursor c = adapter.getCursor();
                // The adapter's cursor has the same newest-first order as the list, so the
                // position picks the tapped row.
                c.moveToPosition(position);
                String link = c.getString(c.getColumnIndexOrThrow("link"));
                IntentLauncher.launchIntent(this, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.feed_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            refresh(true);
            return true;
        }
        if (item.getItemId() == R.id.menu_about) {
            startActivity(new Intent(this, About37596.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdFallbackManager.onResumeNetworks(this);
    }

    @Override
    protected void onPause() {
        AdFallbackManager.onPauseNetworks(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        AdFallbackManager.onDestroyNetworks();
        getContentResolver().unregisterContentObserver(observer);
        // Closes the last cursor the adapter holds.
        adapter.changeCursor(null);
        super.onDestroy();
    }
}
