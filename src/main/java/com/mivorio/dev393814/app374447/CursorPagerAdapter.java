/*
 * FragmentPagerAdapter that pages over the rows of a Cursor and asks subclasses to build one
 * Fragment per row through createFragment. Each page's row _id is recorded in itemIds when the
 * page is instantiated and removed when it is destroyed. getItemPosition maps a tracked page's id
 * through positionIds to a position. A null cursor gives an empty adapter with a count of 0.
 */
package com.mivorio.dev393814.app374447;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class CursorPagerAdapter extends FragmentPagerAdapter {
    /**
     * False when no cursor was given. Every cursor access in this class checks this flag first.
     */
    protected boolean cursorValid;
    protected Context context;
    protected Cursor cursor;
    protected int idColumn;
    protected HashMap<Object, Integer> itemIds = new HashMap<>();
    /**
     * Maps a row id to its pager position. While it is null, getItemPosition returns
     * POSITION_NONE.
     */
    protected SparseIntArray positionIds;

    public CursorPagerAdapter(Context context, FragmentManager fragmentManager, Cursor cursor) {
        super(fragmentManager);
        boolean cursorPresent = (cursor != null);
        this.cursor = cursor;
        cursorValid = cursorPresent;
        this.context = context;
        // getColumnIndexOrThrow makes a cursor without an _id column fail in this constructor.
        idColumn = cursorPresent ? cursor.getColumnIndexOrThrow("_id") : -1;
    }

    public abstract Fragment createFragment(Cursor cursor);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        itemIds.remove(object);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return cursorValid ? cursor.getCount() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (cursorValid) {
            // createFragment receives the cursor already positioned on this row.
            cursor.moveToPosition(position);
            fragment = createFragment(cursor);
        }
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // Without a cursor, or when the row cannot be reached, this falls back to the superclass
        // id, which for FragmentPagerAdapter is the position itself.
        return (cursorValid && cursor.moveToPosition(position)) ? cursor.getInt(idColumn) : super.getItemId(position);
    }

    @Override
    public int getItemPosition(Object object) {
        Integer key = itemIds.get(object);
        // Untracked pages, or a null positionIds, make the pager drop and recreate the page.
        return (key != null && positionIds != null) ? positionIds.get(key, POSITION_NONE) : POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (!cursorValid) {
            // Throws instead of returning a page when there is no cursor, which matches a getCount
            // of 0.
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn\'t move cursor to position " + position);
        }
        int id = cursor.getInt(idColumn);
        // The id is keyed by the returned page object, the same object that is later passed to
        // destroyItem and getItemPosition.
        Object object = super.instantiateItem(container, position);
        itemIds.put(object, id);
        return object;
    }
}
