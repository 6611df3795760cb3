/*
 * Parcelable creator for AudioItem. It reads nothing from the Parcel, returns a new AudioItem on
 * each call, and builds AudioItem arrays of the requested size.
 */
package com.mivorio.dev393814.app374447;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new AudioItem((byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}
