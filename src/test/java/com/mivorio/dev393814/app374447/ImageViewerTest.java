/*
 * Tests the image viewer end to end against a local TestServer, then the touch handling of
 * ImageViewTouch on a 100×100 bitmap laid out in a 200×200 view. touch builds multi-pointer
 * MotionEvents and advances the shared clock by 50 ms per event. Gestures that must not merge are
 * separated by adding 1000 ms. idle advances the main looper clock so delayed work, such as the
 * long-press timeout, can run.
 */
package com.mivorio.dev393814.app374447;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
    /**
     * The event time for the next synthetic event. It grows by 50 ms per touch and by 1000 ms
     * between gestures.
     */
    private long time = 1000;

    @Test
    public void imageLinkOpensTheViewerWithTheImageOrAMessage() throws Exception {
        TestServer server = new TestServer().serve("/pic.png", "src/main/res/drawable/pulltorefresh_up_arrow.png");
        try {
            About37596 from = Robolectric.buildActivity(About37596.class).setup().get();
            // The path ends in .png, so openUrl aims the intent at ImageViewerActivity rather than
            // ACTION_VIEW.
            UrlLauncher.openUrl(from, server.url("/pic.png"));
            Intent intent = shadowOf(from).getNextStartedActivity();
            ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
            // Joining the loader thread ensures the download has ended before the posted result is
            // run by idle.
            viewer.loader.join();
            shadowOf(Looper.getMainLooper()).idle();
            // 24 is the width of the served drawable, which proves the served bytes were decoded
            // into the view.
            assertEquals(24, viewer.imageView.bitmapHolder.bitmap.getWidth());

            // The same intent with a path the server does not serve must end in the image_failed
            // toast.
            viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent.setData(Uri.parse(server.url("/none.png"))))
                    .setup().get();
            viewer.loader.join();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(viewer.getString(R.string.image_failed), ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    private ImageViewTouch view() {
        ImageViewTouch view = new ImageViewTouch(RuntimeEnvironment.getApplication(), null);
        view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 200, 200);
        return view;
    }

    private void touch(ImageViewTouch view, int action, float... xy) {
        // xy holds x,y pairs, so 4 floats make 2 pointers with ids 0 and 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // downTime is always 0, and only eventTime advances between events.
        MotionEvent event = MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.onTouchEvent(event);
        event.recycle();
        time += 50;
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void gestures() throws Exception {
        ImageViewTouch view = view();
        // The largest zoom for this bitmap and view is 2.
        assertEquals(2.0f, view.getMaxZoom(), 0.001f);
        // A one-pointer drag at scale 1 does not pan.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 150, 150);
        touch(view, MotionEvent.ACTION_MOVE, 180, 180);
        touch(view, MotionEvent.ACTION_UP, 180, 180);
        // At scale 1 the drag leaves the image where it was, with its left edge at 0.
        assertEquals(0, view.getCenter().left, 0.001f);

        time += 1000;
        // A pinch from 100 to 150 pixels apart zooms by 1.5.
        touch(view, MotionEvent.ACTION_DOWN, 50, 100);
        // The pointer index is shifted into the action, so the second pointer (index 1) goes down
        // at x=150 and the span starts at 100.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 100, 150, 100);
        assertTrue(view.scaleDetector.isInProgress());
        // Both pointers move out by 25, so the span grows from 100 to 150.
        touch(view, MotionEvent.ACTION_MOVE, 25, 100, 175, 100);
        touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 25, 100, 175, 100);
        touch(view, MotionEvent.ACTION_UP, 25, 100);
        assertFalse(view.scaleDetector.isInProgress());
        // The scaled flag stays set after the pinch, and the scale stays at 1.5.
        assertTrue(view.scaled);
        assertEquals(1.5f, view.getScale(), 0.001f);

        time += 1000;
        // A one-pointer drag above scale 1 pans.
        float[] before = new float[9];
        view.getImageViewMatrix().getValues(before);
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 120, 100);
        touch(view, MotionEvent.ACTION_MOVE, 140, 100);
        touch(view, MotionEvent.ACTION_UP, 140, 100);
        float[] after = new float[9];
        view.getImageViewMatrix().getValues(after);
        // Index 2 of the matrix is the x translation. A drag to the right must increase it.
        assertTrue(after[2] > before[2]);
    }

    @Test
    public void doubleTapZoomsToTheClampedLevelAndFlingPans() throws Exception {
        ImageViewTouch view = view();
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_UP, 100, 100);
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_UP, 100, 100);
        // Two taps 50 ms apart make a double tap, and its target is the maximum zoom of 2.
        assertEquals(2.0f, view.scaleFactor, 0.001f);
        // The test waits in real time and in looper time before reading the scale, so the zoom
        // that follows the double tap has run to its end.
        Thread.sleep(250);
        idle(300);
        assertEquals(2.0f, view.getScale(), 0.001f);

        float[] before = new float[9];
        view.getImageViewMatrix().getValues(before);
        time += 1000;
        // The pointer moves left from 150 to 100 in shrinking time steps and lifts, which gives a
        // leftward fling.
        touch(view, MotionEvent.ACTION_DOWN, 150, 100);
        touch(view, MotionEvent.ACTION_MOVE, 140, 100);
        touch(view, MotionEvent.ACTION_MOVE, 120, 100);
        touch(view, MotionEvent.ACTION_UP, 100, 100);
        Thread.sleep(550);
        idle(600);
        // The fling pans on over time and ends with the image's right edge on the view's.
        float[] after = new float[9];
        view.getImageViewMatrix().getValues(after);
        // At scale 2 the image starts at x -100. Ending at -200 with its right edge on the view's
        // edge at 200 means it is drawn 400 wide.
        assertEquals(-100, before[2], 0.5f);
        assertEquals(-200, after[2], 0.5f);
    }

    @Test
    public void longPressWithoutPinchPerformsTheLongClick() {
        ImageViewTouch view = view();
        boolean[] clicked = { false };
        view.setOnLongClickListener(v -> clicked[0] = true);
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        // A single down held for 1000 ms of looper time passes the long-press timeout with no
        // pinch, so the long-click listener runs.
        idle(1000);
        assertTrue(clicked[0]);
    }
}
