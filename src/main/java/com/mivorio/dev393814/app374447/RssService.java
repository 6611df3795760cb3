/*
 * Refreshes the stored feed on a worker thread. Each start builds one rule list from both the RSS
 * 2.0 and Atom rule sets, reads the feed URL from preferences and passes the stream, the rules and
 * one shared RssEntry to b. The ITEM callback either resets that entry or copies it into a list of
 * ContentValues. Only after the whole stream is read does store insert the values whose guid or
 * link is new. Observers of the items URI are notified on success and on failure alike.
 */
package com.mivorio.dev393814.app374447;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.a.a.a.b;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Fetches the feed in the background, parses it with the RSS 2.0 and Atom rules and stores the
 * items that are new. A failure shows a toast and stores nothing.
 */
public final class RssService extends Service {
    /**
     * Kept in a field so a caller can join the thread and know the refresh has finished, as
     * StartApp does.
     */
    Thread worker;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A new thread per start, so two overlapping starts run two refreshes side by side.
        worker = new Thread() {
            @Override
            public void run() {
                refresh();
                // stopSelf with this startId stops the service only if no later start has arrived,
                // so a refresh that finishes early does not end a newer one.
                stopSelf(startId);
            }
        };
        worker.start();
        // Not sticky: a killed service is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    final void refresh() {
        // Falls back to the feed_url string resource when the preference was never set.
        String feedUrl = PreferenceManager.getDefaultSharedPreferences(this).getString("feed_url", getString(R.string.feed_url));
        // One entry object is reused for every item, so it must be copied before it is cleared
        // again.
        final RssEntry entry = new RssEntry(getContentResolver(), 0, true, true);
        final ArrayList saved = new ArrayList();
        ArrayList rules = new ArrayList();
        // Both rule sets go into the same list, so one pass accepts either an RSS 2.0 or an Atom
        // feed.
        RssRuleSet[] ruleSets = { new Rss20Rules(true), new AtomRuleSet() };
        for (RssRuleSet ruleSet : ruleSets) {
            Iterator fields = ruleSet.getFieldPaths().entrySet().iterator();
            while (fields.hasNext()) {
                Map.Entry field = (Map.Entry) fields.next();
                if ("ITEM".equals(field.getKey())) {
                    rules.add(new com.a.a.a.a(com.a.a.a.c.ITEM, (String) field.getValue()) {
                        @Override
                        public void a(int index, String value, Object userState) {
                            // Index 0 clears the entry. Any other index snapshots the fields
                            // gathered so far into saved.
                            if (index == 0) {
                                entry.reset();
                            } else {
                                saved.add(toValues(entry));
                            }
                        }
                    });
                } else {
                    // Every key other than ITEM names the RssEntry field that this path's text is
                    // written to.
                    RuleBuilder.addRule(rules, (String) field.getKey(), (String) field.getValue());
                }
            }
            ruleSet.addMediaRules(rules, true, true);
            ruleSet.addExtraRules(rules);
            ruleSet.addYoutubeRules(rules);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(feedUrl).openConnection();
            try {
                InputStream in = connection.getInputStream();
                // The entry goes in as user state, and that is what the text rules cast and fill.
                new b(rules).a(in, entry);
                in.close();
            } finally {
                connection.disconnect();
            }
            // Reached only if reading the stream threw nothing, so a half-read feed stores none of
            // its items.
            for (Object values : saved) {
                store((ContentValues) values);
            }
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new ToastMessageTask(this, getString(R.string.refresh_failed)));
        }
        // Runs after the catch too, so the list is told to reload even when the refresh failed.
        getContentResolver().notifyChange(RssItemsProvider.CONTENT_URI, null);
    }

    private static ContentValues toValues(RssEntry entry) {
        // An empty content falls back to encoded. That chosen text is also what is stored as
        // content.
        String content = entry.content.equals("") ? entry.encoded : entry.content;
        // The thumbnail is looked for in the content first, and in the description only if none
        // was found there.
        if (!entry.findThumbnail(content)) {
            entry.findThumbnail(entry.description);
        }
        ContentValues values = new ContentValues();
        values.put("title", entry.title);
        values.put("link", entry.link);
        values.put("guid", entry.guid);
        // An item with no date of its own but an updated (or uploaded) one is dated by that.
        values.put("pubdate", !entry.updated.equals("") && entry.pubDate == entry.fetchedDate ? entry.updated : entry.pubDate);
        values.put("description", entry.description);
        values.put("content", content);
        values.put("thumb", entry.thumbnail);
        values.put("media_link", entry.mediaLink);
        return values;
    }

    /**
     * Inserts the item unless its guid, or its link where it has no guid, is stored already.
     */
    private void store(ContentValues values) {
        // With guid "" the query becomes "link = ?" on the item's link, so items without guids are
        // deduplicated by link.
        String key = values.getAsString("guid").equals("") ? "link" : "guid";
        Cursor c = getContentResolver().query(RssItemsProvider.CONTENT_URI, new String[] { "_id" }, key + " = ?",
                new String[] { values.getAsString(key) }, null);
        try {
            // A count of 0 means no stored row has that key, so duplicates from earlier refreshes
            // are skipped.
            if (c.getCount() == 0) {
                getContentResolver().insert(RssItemsProvider.CONTENT_URI, values);
            }
        } finally {
            c.close();
        }
    }
}
