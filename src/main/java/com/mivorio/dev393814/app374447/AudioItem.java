/*
 * A Parcelable that holds no state: writeToParcel writes nothing, and CREATOR, which the
 * Parcelable contract requires, rebuilds instances.
 */
package com.mivorio.dev393814.app374447;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item that carries nothing through a parcel.
 */
public final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem(byte unused) {
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
