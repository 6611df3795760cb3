/*
 * Ties a WebView's page loading to an RSSContentFragment. Page start and page finish set the
 * fragment's loading flag and call its matching hooks. Each link is routed either to another app
 * by intent or back into the same WebView.
 */
package com.mivorio.dev393814.app374447;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ContentWebViewClient extends WebViewClient {

    /**
     * onPageStarted and onPageFinished write this fragment's loading field directly, so the
     * fragment's flag follows the WebView.
     */
    final RSSContentFragment fragment;

    private ContentWebViewClient( final RSSContentFragment fragment ) {
        super();
        this.fragment = fragment;
    }

    ContentWebViewClient( final RSSContentFragment fragment, final byte marker ) {
        this( fragment );
    }

    @Override
    public final void onPageFinished( final WebView view,
            final String url ) {
        this.fragment.loading = false;
        this.fragment.onLoadingFinished();
    }

    @Override
    public final void onPageStarted( final WebView view,
            final String url,
            final Bitmap favicon ) {
        this.fragment.loading = true;
        this.fragment.onLoadingStarted();
    }

    @Override
    public final boolean shouldOverrideUrlLoading( final WebView view,
            final String url ) {

        // Phone links open the dialer with the number filled in rather than placing a call; if
        // starting the activity throws, the URL is loaded in the view instead.
        if( url.startsWith( "tel:" ) ) {
            try {
                final Intent intent = new Intent( Intent.ACTION_DIAL, Uri.parse( url ) );
                this.fragment.startActivity( intent );
            }
            catch( final Exception e ) {
                view.loadUrl( url );
            }
        }
        else if( url.startsWith( "mailto:" ) ) {
            try {
                final Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( url ) );
                this.fragment.startActivity( intent );
            }
            catch( final Exception e ) {
                view.loadUrl( url );
            }
        }
        else if( url.startsWith( "geo:" ) ) {
            try {
                final Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( url ) );
                this.fragment.startActivity( intent );
            }
            catch( final Exception e ) {
                view.loadUrl( url );
            }
        }
        else if( url.startsWith( "market://" ) ) {
            try {
                final Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( url ) );
                this.fragment.startActivity( intent );
            }
            catch( final Exception e ) {
                view.loadUrl( url );
            }
        }
        else {
            // A null result or UNKNOWN_TYPE means the WebView cannot tie the navigation to a
            // tapped element, so such URLs stay in the view rather than opening externally.
            final WebView.HitTestResult r = view.getHitTestResult();
            final boolean isValidGesture = r != null && r.getType() != WebView.HitTestResult.UNKNOWN_TYPE;

            if( isValidGesture ) {
                try {
                    final boolean isAssetUrl = URLUtil.isAssetUrl( url );
                    // Asset URLs point into the app's own packaged assets, so they are kept in the
                    // WebView.
                    if( isAssetUrl ) {
                        view.loadUrl( url );
                    }
                    else {
                        try {
                            UrlLauncher.openUrl( view.getContext(), url );
                        }
                        catch( final ActivityNotFoundException e ) {
                            view.loadUrl( url );
                        }
                    }
                }
                catch( final Exception e ) {
                    view.loadUrl( url );
                }
            }
            else {
                view.loadUrl( url );
            }
        }
        // Returning true tells the WebView not to load the URL itself; every branch above has
        // already either started an activity or called loadUrl.
        return true;
    }
}
