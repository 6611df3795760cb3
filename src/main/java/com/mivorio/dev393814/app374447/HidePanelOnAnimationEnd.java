/*
 * Animation listener that hides a SlidingPanel with GONE once the animation ends and ignores start
 * and repeat events. It holds the panel strongly for as long as the listener lives.
 */
package com.mivorio.dev393814.app374447;

import android.view.View;
import android.view.animation.Animation;

final class HidePanelOnAnimationEnd implements Animation.AnimationListener {
    final SlidingPanel panel;
    HidePanelOnAnimationEnd(SlidingPanel panel) {
        this.panel = panel;
    }
    @Override
    public final void onAnimationEnd(Animation aAnimation) {
        this.panel.setVisibility(View.GONE);
    }
    
    @Override
    public final void onAnimationRepeat(Animation aAnimation) {
    }
    
    @Override
    public final void onAnimationStart(Animation aAnimation) {
    }
}
