/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a parcel and allocates typed
 * arrays of it for the platform.
 */
package com.mivorio.dev393814.app374447;

import android.os.Parcel;
import android.os.Parcelable;

final class SlidingPanelStateCreator implements Parcelable.Creator {
  @Override
  public final SlidingPanel.SavedState createFromParcel(Parcel in) {
      return new SlidingPanel.SavedState(in, (byte) 0);
  }
  @Override
  public final SlidingPanel.SavedState[] newArray(int size) {
      return new SlidingPanel.SavedState[size];
  }
}
