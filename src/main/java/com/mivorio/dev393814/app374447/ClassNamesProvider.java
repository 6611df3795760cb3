/*
 * Supplies an array of class name strings for a given Context.
 */
package com.mivorio.dev393814.app374447;

import android.content.Context;

public interface ClassNamesProvider {
    String[] getClassNamesArray(Context context);
}
