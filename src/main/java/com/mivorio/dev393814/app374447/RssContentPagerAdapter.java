/*
 * Builds one RSSContentFragment per cursor row, reading title, link, source and publication date
 * and passing the activity's content settings along.
 */
package com.mivorio.dev393814.app374447;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

/**
 * Implements the RSS content pager adapter.
 * 
 * 
 */
public final class RssContentPagerAdapter extends CursorPagerAdapter {

    final RSSClassicContentActivity activity;

    public RssContentPagerAdapter( final RSSClassicContentActivity activity,
            final Context context,
            final FragmentManager fm,
            final Cursor cursor ) {
        super( context, fm, cursor );
        this.activity = activity;
    }

    @Override
    public final Fragment createFragment( final Cursor c ) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks a column, so
        // the query must include title, link and pubdate.
        final String title = c.getString( c.getColumnIndexOrThrow( "title" ) );
        final String link = c.getString( c.getColumnIndexOrThrow( "link" ) );
        final String source = RSSClassicContentActivity.getSource( c );
        String pubDate = "";

        // pubDate stays empty when the column is null or blank or DateFormatter cannot parse it;
        // otherwise it is formatted against the current time.
        final String pubDateString = c.getString( c.getColumnIndexOrThrow( "pubdate" ) );
        if( pubDateString != null && !pubDateString.equals( "" ) ) {
            final Date date = DateFormatter.parse( pubDateString );
            final Date currentDate = new Date();
            if( date != null ) {
                pubDate = DateFormatter.format( date, currentDate );
            }
        }

        return RSSContentFragment.newInstance( title, link, source, pubDate, this.activity.contentSettings );
    }
}
