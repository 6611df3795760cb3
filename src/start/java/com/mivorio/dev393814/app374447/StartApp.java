/*
 * A Robolectric run that starts the stub feed server on port 8089, points the feed_url preference
 * at it and sets up RssFeedScreen. It then runs the RssService started during setup to completion
 * on its worker thread, drains the main looper, prints each visible row's two texts and draws the
 * window's decor view into target/screen.png. The server process is destroyed even if any step
 * throws.
 */
package com.mivorio.dev393814.app374447;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.Socket;

/**
 * The start: serves stubs/feeds with stubs/feed-server, launches RssFeedScreen under Robolectric
 * (the host), lets it refresh, prints the list's rows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Process server = new ProcessBuilder("stubs/feed-server", "8089").inheritIO().start();
        try {
            // Polls up to 50 times, 100 ms apart (about 5 s), and stops at the first connection
            // that succeeds. If none succeeds it carries on anyway.
            for (int i = 0; i < 50; i++) {
                try (Socket s = new Socket("127.0.0.1", 8089)) {
                    break;
                } catch (Exception notYet) {
                    Thread.sleep(100);
                }
            }
            // commit writes synchronously, so the service sees this URL when it reads feed_url.
            PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                    .putString("feed_url", "http://127.0.0.1:8089/feed.xml").commit();
            RssFeedScreen screen = Robolectric.buildActivity(RssFeedScreen.class).setup().get();
            // The screen starts the service during setup, and that intent is reused here to build
            // it.
            Intent started = shadowOf(screen).getNextStartedService();
            RssService service = Robolectric.buildService(RssService.class, started).create().startCommand(0, 1).get();
            // Waits for refresh to finish, including its inserts and its notifyChange.
            service.worker.join();
            // Runs work posted to the main looper, such as a failure toast or a list reload after
            // the change notice.
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = (ListView) screen.listView.getRefreshableView();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                System.out.println("ROW: " + ((TextView) row.findViewById(android.R.id.text1)).getText() + " | "
                        + ((TextView) row.findViewById(android.R.id.text2)).getText());
            }
            View root = screen.getWindow().getDecorView();
            // Sized to the decor view as laid out by setup.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("SCREENSHOT: target/screen.png");
        } finally {
            server.destroy();
        }
    }
}
