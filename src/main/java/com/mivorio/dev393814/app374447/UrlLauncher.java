/*
 * Chooses between the image viewer and a plain ACTION_VIEW intent for a URL, from its path's
 * ending.
 */
package com.mivorio.dev393814.app374447;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link: an image in the image screen, anything else with ACTION_VIEW. An
 * ActivityNotFoundException is left to the caller.
 */
final class UrlLauncher {
    private static final String[] IMAGE_TYPES = { ".jpg", ".jpeg", ".png", ".gif" };

    static void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        for (String type : IMAGE_TYPES) {
            if (path.endsWith(type)) {
                intent = new Intent(context, ImageViewerActivity.class).setData(uri);
            }
        }
        // Starting the activity can throw ActivityNotFoundException, and that exception reaches
        // the caller.
        context.startActivity(intent);
    }
}
