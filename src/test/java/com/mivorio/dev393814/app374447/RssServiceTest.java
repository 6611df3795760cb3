/*
 * Robolectric tests of RssService's feed refresh, run against a local TestServer. refresh() stores
 * the feed URL preference, runs the service's start command, waits for its worker thread and
 * drains the main looper. rows() then reads the provider back as pipe-joined lines, so a whole
 * table can be compared in one assertion. The cases cover RSS 2.0, Atom with a media group, rule
 * branches from inline feeds, xml:base joining in RssEntry, a repeated refresh and a failed fetch.
 */
package com.mivorio.dev393814.app374447;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RssServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private TestServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server on a free port serving the two fixture files. The @After
        // method stops it.
        server = new TestServer().serve("/feed.xml", "stubs/feeds/feed.xml").serve("/atom.xml", "stubs/feeds/atom.xml");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs a refresh as the app starts it: the service's own worker thread. */
    static void refresh(Context context, String url) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("feed_url", url).commit();
        // Flags are 0 and startId is 1. Joining the worker makes sure the rows are written before
        // the caller reads them. Idling afterwards runs whatever the worker posted to the main
        // thread, such as the failure toast.
        RssService service = Robolectric.buildService(RssService.class).create().startCommand(0, 1).get();
        service.worker.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rows as "title|link|guid|pubdate|thumb|media_link", newest first. */
    static String rows(Context context) {
        StringBuilder text = new StringBuilder();
        // Passes no projection, selection or sort order, so row order is whatever the provider
        // gives by default, which the expected strings take as newest first.
        try (Cursor c = context.getContentResolver().query(RssItemsProvider.CONTENT_URI, null, null, null, null)) {
            while (c.moveToNext()) {
                for (String column : new String[] { "title", "link", "guid", "pubdate", "thumb", "media_link" }) {
                    // Appending a null String writes the text "null". The empty fields in the
                    // expected strings therefore show those columns hold empty strings. media_link
                    // ends a line and every other column is followed by a pipe.
                    text.append(c.getString(c.getColumnIndexOrThrow(column))).append(column.equals("media_link") ? "\n" : "|");
                }
            }
        }
        // Gives an empty string when the table has no rows, which the failure test checks.
        return text.toString();
    }

    @Test
    public void rss20RefreshStoresItemsNewestFirst() throws Exception {
        refresh(context, server.url("/feed.xml"));
        assertEquals("Library extends its hours|http://127.0.0.1:8089/news/library.html|news-2|2026-12-15 18:00:00"
                + "|http://127.0.0.1:8089/img/library-thumb.png|http://127.0.0.1:8089/img/library.jpg\n"
                + "Harbour bridge reopens|http://127.0.0.1:8089/news/bridge.html|news-1|2026-12-14 09:30:00"
                + "|http://127.0.0.1:8089/img/bridge-large.png|\n", rows(context));
    }

    @Test
    public void atomRefreshStoresEntryWithYoutubeGroup() throws Exception {
        refresh(context, server.url("/atom.xml"));
        assertEquals("River walk|http://127.0.0.1:8089/videos/river.html|video-1|2026-12-10 08:00:00"
                + "|http://127.0.0.1:8089/img/river-thumb.jpg|http://127.0.0.1:8089/videos/river.swf\n", rows(context));
    }

    @Test
    public void ruleBranches() throws Exception {
        // Inline feeds are added to the running server's map, because its handler looks bodies up
        // on every request.
        server.bodies.put("/audio.xml", ("<rss xmlns:media='http://search.yahoo.com/mrss/'><channel><item><guid>a</guid><pubDate>Mon, 14 Dec 2026 09:30:00 +0000</pubDate>"
                + "<media:thumbnail url='http://h/t.png'/><enclosure type='audio/mpeg' url='http://h/a.mp3'/>"
                + "<description>&lt;img src='http://h/d.png'&gt;</description></item></channel></rss>").getBytes(StandardCharsets.UTF_8));
        server.bodies.put("/links.xml", ("<feed xmlns='http://www.w3.org/2005/Atom' xmlns:media='http://search.yahoo.com/mrss/'"
                + " xmlns:yt='http://gdata.youtube.com/schemas/2007'>"
                + "<entry><id>b</id><published>2026-12-10T08:00:00Z</published><link rel='self' href='http://h/self'/><link rel='related' type='text/html' href='http://h/rel'/>"
                + "<media:group><media:content url='http://h/v.3gp' yt:format='6'/></media:group></entry>"
                + "<entry><id>c</id><link rel='alternate' type='application/pdf' href='http://h/pdf'/>"
                + "<published>not a date</published></entry></feed>").getBytes(StandardCharsets.UTF_8));
        refresh(context, server.url("/audio.xml"));
        // Both refreshes write to the same table. Row c is expected first: its unread date is
        // stored as the raw text "not a date" and ranks ahead of the two dated rows.
        refresh(context, server.url("/links.xml"));
        // An audio enclosure keeps the thumbnail; a YouTube format other than 5 sets no media link;
        // only a self or alternate link of html (or no) type is the page link; an unread date stays.
        assertEquals("||c|not a date||\n||a|2026-12-14 09:30:00|http://h/t.png|\n|http://h/self|b|2026-12-10 08:00:00||\n",
                rows(context));
    }

    @Test
    public void xmlBaseJoinsRelativeLinksOnly() {
        RssEntry entry = new RssEntry(null, 0, true, true);
        entry.setField("feed_xmlbase", "http://x.com");
        entry.setField("xmlbase", "/news/");
        entry.setField("link", "a.html");
        entry.setField("media_link", "https://cdn.x.com/a.jpg");
        assertEquals("http://x.com/news/a.html|https://cdn.x.com/a.jpg", entry.link + "|" + entry.mediaLink);
        // An absolute link replaces the joined result unchanged.
        entry.setField("link", "https://x.com/b.html");
        assertEquals("https://x.com/b.html", entry.link);
    }

    @Test
    public void secondRefreshStoresNoDuplicate() throws Exception {
        refresh(context, server.url("/feed.xml"));
        // The second fetch of the same two items must add no rows, so the count stays 2.
        refresh(context, server.url("/feed.xml"));
        try (Cursor c = context.getContentResolver().query(RssItemsProvider.CONTENT_URI, null, null, null, null)) {
            assertEquals(2, c.getCount());
        }
    }

    @Test
    public void failedRefreshToastsAndStoresNothing() throws Exception {
        // The URL is taken while the server is running. The refresh then hits a closed port and
        // must show the refresh_failed toast without writing any row.
        String url = server.url("/feed.xml");
        server.stop();
        refresh(context, url);
        assertEquals(context.getString(R.string.refresh_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("", rows(context));
    }
}
