/*
 * Builds one content page from the arguments set by newInstance: title, date, HTML source, link
 * and content action. The view shows the title, hides the date when it is empty, and fills a
 * WebView either by loading the link or by rendering the source. A web client set on the WebView
 * gets this fragment, and onLoadingStarted and onLoadingFinished show and hide the progress view.
 */
package com.mivorio.dev393814.app374447;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * One page of the content pager: the item's title, date and HTML, or its link, in a WebView.
 */
public final class RSSContentFragment extends Fragment {
    boolean loading;
    private View progress;

    public static RSSContentFragment newInstance(String title, String link, String source, String pubDate,
            ContentAction contentSettings) {
        // The values travel as arguments so they survive the system recreating the fragment.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("link", link);
        args.putString("source", source);
        args.putString("pubdate", pubDate);
        args.putString("content_action", contentSettings.name());
        RSSContentFragment fragment = new RSSContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.content_page, container, false);
        ((TextView) view.findViewById(R.id.content_title)).setText(args.getString("title"));
        TextView date = (TextView) view.findViewById(R.id.content_date);
        date.setText(args.getString("pubdate"));
        // pubDate must not be null; an empty one hides the date row.
        date.setVisibility(args.getString("pubdate").equals("") ? View.GONE : View.VISIBLE);
        progress = view.findViewById(R.id.content_progress);
        WebView web = (WebView) view.findViewById(R.id.content_web);
        web.setWebViewClient(new ContentWebViewClient(this, (byte) 0));
        if (ContentAction.valueOf(args.getString("content_action")) == ContentAction.OPEN_LINK_IN_APP) {
            web.loadUrl(args.getString("link"));
        } else {
            // The link serves as the base URL, so relative links and images in the HTML resolve
            // against the item's page.
            web.loadDataWithBaseURL(args.getString("link"), args.getString("source"), "text/html", "utf-8", null);
        }
        return view;
    }

    /**
     * progress is set in onCreateView, so these calls need the view to exist.
     */
    final void onLoadingStarted() {
        progress.setVisibility(View.VISIBLE);
    }

    final void onLoadingFinished() {
        progress.setVisibility(View.GONE);
    }
}
