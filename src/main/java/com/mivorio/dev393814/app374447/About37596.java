/*
 * Builds the About screen in code as a vertical list: the app name first, then one clickable text
 * line for each URL in a string-array resource. Each line's listener gets the activity and its
 * URL. openLink turns that URL into a view intent and passes it to IntentLauncher.
 */
package com.mivorio.dev393814.app374447;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The About screen: the app's name and its links, each opened outside the app.
 */
public final class About37596 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        layout.addView(name);
        // An empty array leaves only the name on screen.
        for (String url : getResources().getStringArray(R.array.about_links)) {
            TextView link = new TextView(this);
            link.setText(url);
            link.setOnClickListener(new LinkClickListener(this, url));
            layout.addView(link);
        }
        setContentView(layout);
    }

    final void openLink(String url) {
        IntentLauncher.launchIntent(this, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
