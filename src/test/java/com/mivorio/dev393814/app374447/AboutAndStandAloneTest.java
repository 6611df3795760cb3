/*
 * Checks menu actions on the feed screen and the About screen, together with two small classes
 * that need no screen. selectMenuItem goes through onCreatePanelMenu and onMenuItemSelected as the
 * window would. The About test shows that a link click starts nothing until the main looper runs,
 * after which it opens an ACTION_VIEW for the first about_links entry.
 */
package com.mivorio.dev393814.app374447;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.ViewGroup;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AboutAndStandAloneTest {
    /** Starts the feed screen and selects an item of its options menu as the window does. */
    private static RssFeedScreen selectMenuItem(int id) {
        RssFeedScreen screen = Robolectric.buildActivity(RssFeedScreen.class).setup().get();
        // Consumes the service intent started during setup, so a later getNextStartedService sees
        // only what the menu item started.
        shadowOf(screen).getNextStartedService();
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
        return screen;
    }

    @Test
    public void aboutLinkOpensOutsideTheApp() {
        RssFeedScreen screen = selectMenuItem(R.id.menu_about);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(About37596.class.getName(), opened.getComponent().getClassName());

        About37596 about = Robolectric.buildActivity(About37596.class, opened).setup().get();
        ViewGroup layout = (ViewGroup) about.findViewById(android.R.id.content);
        String url = about.getResources().getStringArray(R.array.about_links)[0];
        // The second child of the first child in the content layout is taken as the first about
        // link.
        assertTrue(((ViewGroup) layout.getChildAt(0)).getChildAt(1).performClick());
        // Nothing is started during the click itself. The launch only happens once the main looper
        // idles below.
        assertNull(shadowOf(about).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void refreshMenuStartsTheService() {
        RssFeedScreen screen = selectMenuItem(R.id.menu_refresh);
        assertEquals(RssService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void audioItemParcelsAndAppStoreAnswers() {
        Parcel parcel = Parcel.obtain();
        new AudioItem((byte) 0).writeToParcel(parcel, 0);
        // AudioItem writes nothing, so the parcel stays at size 0 and reading it back still yields
        // an AudioItem.
        assertEquals(0, parcel.dataSize());
        parcel.setDataPosition(0);
        assertTrue(AudioItem.CREATOR.createFromParcel(parcel) instanceof AudioItem);
        assertEquals(3, AudioItem.CREATOR.newArray(3).length);
        parcel.recycle();
        // Under Robolectric, firstAvailable answers GOOGLE_PLAY.
        assertEquals(AppStore.GOOGLE_PLAY, AppStore.firstAvailable());
    }
}
