/*
 * Stores feed items in one SQLite table behind a content provider, and serves them to the list and
 * the content pager. Reads default to newest first by the pubdate text, and every returned cursor
 * watches CONTENT_URI, which is how open lists learn to reload. The request URI is not consulted:
 * query, update and delete act on the whole table, filtered only by the selection.
 */
package com.mivorio.dev393814.app374447;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The stored feed items: one table, newest first unless asked otherwise.
 */
public final class RssItemsProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.mivorio.dev393814.app374447.items/items");
    static final String TABLE = "items";
    static final String NEWEST_FIRST = "pubdate DESC";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The database is opened on the first read or write, at version 1.
        helper = new SQLiteOpenHelper(getContext(), "items.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Dates are kept as text, and the stored pattern sorts in time order as plain
                // text.
                db.execSQL("CREATE TABLE items (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, link TEXT, guid TEXT,"
                        + " pubdate TEXT, description TEXT, content TEXT, thumb TEXT, media_link TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null,
                sortOrder == null ? NEWEST_FIRST : sortOrder);
        // The cursor watches CONTENT_URI, so a change notified there marks it for reload.
        c.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        // The new row id is appended to the items URI; insert reports -1 when the row could not be
        // added.
        return Uri.withAppendedPath(CONTENT_URI, String.valueOf(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd.mivorio.item";
    }
}
