/*
 * Animation listener that sets a view to GONE when the animation ends and ignores start and repeat
 * events. It holds the view only weakly, so the listener does not keep it alive. If the view has
 * already been collected, the end event does nothing.
 */
package com.mivorio.dev393814.app374447;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEnd implements Animation.AnimationListener {
  final WeakReference<View> viewRef;
  final int hiddenVisibility;
  public HideOnAnimationEnd(View viewToHide) {
    this.viewRef = new WeakReference<>(viewToHide);
    this.hiddenVisibility = View.GONE;
  }

	@Override
  public final void onAnimationEnd(Animation animation) {
      View v = viewRef.get();
      if (v != null) {
          v.setVisibility(hiddenVisibility);
      }
  }

@Override
public final void onAnimationRepeat(Animation animation) {
}

@Override
public final void onAnimationStart(Animation animation) {
	
}
}
