/*
 * Drives RSSClassicContentActivity over three stored items and checks the page it shows, swiping,
 * the link action, the share sub menu and each branch of the page's WebViewClient. open stores the
 * items, starts the activity at a position with an action, and idles the main looper so the
 * pager's fragments exist. page finds the current fragment by the tag that a fragment pager
 * adapter gives it, built from the pager id and the item id. The asserts rely on positions 0, 1
 * and 2 holding Newest, Newer and Older.
 */
package com.mivorio.dev393814.app374447;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentPagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private RSSClassicContentActivity open(int position, String action) {
        // Each call adds rows again to the same application's database. The tests check only
        // positions whose items are already fixed by their dates.
        RssFeedScreenTest.storeTwo(context);
        RssFeedScreenTest.store(context, "Newest", "http://h/newest", "2026-03-01 10:00:00");
        Intent intent = new Intent(context, RSSClassicContentActivity.class)
                .putExtra(RSSClassicContentActivity.EXTRA_POSITION, position)
                .putExtra(RSSClassicContentActivity.EXTRA_ACTION, action);
        RSSClassicContentActivity activity = Robolectric.buildActivity(RSSClassicContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The options menu as the window builds and prepares it. */
    private static android.view.MenuItem shareItem(RSSClassicContentActivity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // Prepare is where share visibility is decided, so the item is read only after both calls.
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu.findItem(R.id.menu_share);
    }

    private static View page(RSSClassicContentActivity activity) {
        // The tag uses the adapter's item id, not the position, so the row's id is looked up
        // first.
        long id = ((CursorPagerAdapter) activity.pager.getAdapter()).getItemId(activity.pager.getCurrentItem());
        // "android:switcher:" plus the pager id and item id is the tag a fragment pager adapter
        // gives its fragments.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + id).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static ShadowWebView web(View page) {
        return shadowOf((WebView) page.findViewById(R.id.content_web));
    }

    @Test
    public void pagerShowsTheItemAndSwipesToTheNext() {
        RSSClassicContentActivity activity = open(1, "SHOW_RSS_CONTENT");
        View page = page(activity);
        // Position 1 shows the item dated between the other two.
        assertEquals("Newer", text(page, R.id.content_title));
        assertFalse(text(page, R.id.content_date).isEmpty());
        assertEquals("<p>Newer</p>", web(page).getLastLoadDataWithBaseURL().data);
        assertEquals("http://h/newer", web(page).getLastLoadDataWithBaseURL().baseUrl);
        // Position 2 is Older. The page is looked up again because the current fragment has
        // changed.
        activity.pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Older", text(page(activity), R.id.content_title));
    }

    @Test
    public void openLinkInAppLoadsTheLink() {
        // With the OPEN_LINK_IN_APP action, the WebView loads the item's link instead of its
        // stored content.
        assertEquals("http://h/newest", web(page(open(0, "OPEN_LINK_IN_APP"))).getLastLoadedUrl());
    }

    @Test
    public void shareSendsTitleAndLinkToTheChosenApp() {
        ResolveInfo mailer = new ResolveInfo();
        mailer.nonLocalizedLabel = "Mailer";
        mailer.activityInfo = new ActivityInfo();
        mailer.activityInfo.packageName = "org.example.mail";
        mailer.activityInfo.name = "org.example.mail.Send";
        mailer.activityInfo.applicationInfo = new ApplicationInfo();
        mailer.activityInfo.applicationInfo.packageName = "org.example.mail";
        // Registers a resolver for ACTION_SEND of text/plain, so the share intent resolves to
        // exactly this one activity.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), mailer);
        RSSClassicContentActivity activity = open(0, "SHOW_RSS_CONTENT");
        assertTrue(shareItem(activity).isVisible());

        // A real sub menu built by hand, because the RoboMenu used for the options menu does not
        // build one for the provider.
        SubMenu subMenu = new MenuBuilder(activity).addSubMenu("share");
        activity.shareProvider.onPrepareSubMenu(subMenu);
        assertEquals("Mailer", subMenu.getItem(0).getTitle().toString());
        // Id 0 is the first resolved app, the mailer, because item ids are indexes into the
        // activity list.
        subMenu.performIdentifierAction(0, 0);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.example.mail.Send", sent.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared intent carries the link as EXTRA_TEXT and the title as EXTRA_SUBJECT.
        assertEquals("http://h/newest", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Newest", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareIsHiddenForAnItemWithoutLink() {
        // Dated after every other item, so this row sits at position 0 and its empty link is what
        // hides the share item.
        RssFeedScreenTest.store(context, "No link", "", "2027-01-01 10:00:00");
        RSSClassicContentActivity activity = open(0, "SHOW_RSS_CONTENT");
        assertFalse(shareItem(activity).isVisible());
    }

    @Test
    public void webViewClientBranches() {
        RSSClassicContentActivity activity = open(0, "SHOW_RSS_CONTENT");
        View page = page(activity);
        WebView webView = (WebView) page.findViewById(R.id.content_web);
        WebViewClient client = web(page).getWebViewClient();

        // Each pair is a link and the action expected for it. tel: dials and the other schemes
        // view, always with the same data.
        String[][] leaving = { { "tel:123", Intent.ACTION_DIAL }, { "mailto:a@h", Intent.ACTION_VIEW },
                { "geo:1,2", Intent.ACTION_VIEW }, { "market://details?id=x", Intent.ACTION_VIEW } };
        for (String[] link : leaving) {
            assertTrue(client.shouldOverrideUrlLoading(webView, link[0]));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(link[1], started.getAction());
            assertEquals(link[0], started.getDataString());
        }

        // An anchor hit marks the load as a tapped link, so an http link is opened outside the
        // WebView.
        web(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://h/a"));
        client.shouldOverrideUrlLoading(webView, "http://h/a");
        assertEquals("http://h/a", shadowOf(activity).getNextStartedActivity().getDataString());
        // Upper-case .JPG still counts as an image, since UrlLauncher lowercases the path before
        // matching.
        client.shouldOverrideUrlLoading(webView, "http://h/pic.JPG");
        assertEquals(ImageViewerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // No app takes it: the link loads in the WebView.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        client.shouldOverrideUrlLoading(webView, "http://h/nohandler");
        assertEquals("http://h/nohandler", web(page).getLastLoadedUrl());
        // A tel: link with no dialer also falls back to the WebView.
        client.shouldOverrideUrlLoading(webView, "tel:9");
        assertEquals("tel:9", web(page).getLastLoadedUrl());

        web(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        // With the hit type unknown, the link loads in the WebView as well.
        client.shouldOverrideUrlLoading(webView, "http://h/b");
        assertEquals("http://h/b", web(page).getLastLoadedUrl());

        View progress = page.findViewById(R.id.content_progress);
        client.onPageStarted(webView, "http://h/b", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(webView, "http://h/b");
        assertEquals(View.GONE, progress.getVisibility());
    }
}
