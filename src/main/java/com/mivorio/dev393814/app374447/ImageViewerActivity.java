/*
 * Shows one remote image. The URL comes from the launching intent's data, a background thread
 * downloads and decodes it, and the result is passed back to the UI thread. A decoded bitmap goes
 * to the zoomable view; any failure, including a stream that cannot be decoded, ends in a short
 * toast.
 */
package com.mivorio.dev393814.app374447;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The image screen: loads the image at the intent's URL in the background and shows it zoomable.
 */
public final class ImageViewerActivity extends Activity {
    ImageViewTouch imageView;
    Thread loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageViewTouch(this, null);
        setContentView(imageView);
        final String url = getIntent().getDataString();
        loader = new Thread() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // Network I/O runs off the UI thread, where Android refuses it.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = connection.getInputStream();
                    // The stream is read through SkippingInputStream before decoding; decodeStream
                    // returns null for data it cannot read.
                    bitmap = BitmapFactory.decodeStream(new SkippingInputStream(in));
                    in.close();
                    connection.disconnect();
                } catch (Exception e) {
                    // shown as a failed load below
                }
                // A final copy, so the runnable below can capture it.
                final Bitmap loaded = bitmap;
                // Views may be changed only on the UI thread, so the result is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded == null) {
                            Toast.makeText(ImageViewerActivity.this, R.string.image_failed, Toast.LENGTH_SHORT).show();
                        } else {
                            imageView.setImageBitmap(loaded);
                        }
                    }
                });
            }
        };
        loader.start();
    }
}
