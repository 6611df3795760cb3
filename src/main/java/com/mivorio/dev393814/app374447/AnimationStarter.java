/*
 * Runnable that starts a given Animation on a View it holds only through a weak reference, so a
 * delayed post of this starter does not keep the view alive. SlideInAdView posts it after a delay.
 */
package com.mivorio.dev393814.app374447;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(View view, Animation animation) {
        viewRef = new WeakReference<>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View view = viewRef.get();
        // A collected or gone view gets no animation.
        if (view != null && animation != null && view.getVisibility() != View.GONE) {
            view.startAnimation(animation);
        }
    }
}
