/*
 * Base for ad views that inflate a layout into a container and, while the device is connected,
 * slide out of sight after a delay. Subclasses supply the layout id, the availability check and
 * the loading. show inflates the layout only when isAvailable is true, lets loadAd fill it in, and
 * adds it to the container. For the UP and DOWN positions, show also posts an AnimationStarter on
 * a new Handler. The lifecycle hooks are empty unless a subclass overrides them, and network and
 * isShown are set by the fallback manager.
 */
package com.mivorio.dev393814.app374447;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideInAdView {
    boolean isShown = false;
    AdNetworkCallback network;
    private boolean isLoaded = false;

    protected void onCreate(Activity activity) {
    }

    protected abstract boolean loadAd(Activity activity, View v);

    protected abstract int getLayoutId();

    protected abstract boolean isAvailable();

    public boolean show(Activity activity, ViewGroup viewGroup, AdContainer position) {
        View adView;
        boolean adViewShowing = false;
        // With a null activity or a null container, show returns false without inflating anything.
        if (activity != null && viewGroup != null) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            int layoutId = getLayoutId();
            if (isAvailable() && layoutInflater != null) {
                adView = layoutInflater.inflate(layoutId, null);
                if (adView != null) {
                    // The result of loadAd is ignored, so the view is added whether or not loading
                    // succeeded.
                    loadAd(activity, adView);
                }
            } else {
                adView = null;
            }

            if (adView != null) {
                viewGroup.addView(adView);

                switch (position) {
                    case UP:
                        // Without connectivity, the view stays in place and no slide animation is
                        // scheduled.
                        if (NetworkConnectivity.isConnected(activity)) {
                            // new Handler() uses the calling thread's Looper, so show must run on
                            // a thread that has one, such as the main thread.
                            final Handler handler = new Handler();
                            // Y going from 0 to -1.0 moves the view up by its own full height.
                            Animation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                            slideUp.setDuration(500);
                            slideUp.setInterpolator(new AccelerateInterpolator(1.0f));
                            slideUp.setAnimationListener(new HideOnAnimationEnd(adView));
                            final AnimationStarter starter = new AnimationStarter(adView, slideUp);
                            // The slide starts 20000 ms after show returns. If the view has been
                            // collected by then, the weak reference in AnimationStarter finds
                            // nothing to animate.
                            handler.postDelayed(starter, 20000);
                        }
                        break;
                    case DOWN:
                        if (NetworkConnectivity.isConnected(activity)) {
                            final Handler handler = new Handler();
                            // Y going from 0 to 1.0 moves the view down by its own full height,
                            // the mirror of the UP case.
                            Animation slideDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                            slideDown.setDuration(500);
                            slideDown.setInterpolator(new AccelerateInterpolator(1.0f));
                            slideDown.setAnimationListener(new HideOnAnimationEnd(adView));
                            final AnimationStarter starter = new AnimationStarter(adView, slideDown);
                            handler.postDelayed(starter, 20000);
                        }
                        break;
                    // Any other position adds the view with no animation.
                    default:
                        break;
                }

                // Reported as showing once the view is added, whether or not an animation was
                // scheduled.
                adViewShowing = true;
            }
        }

        return adViewShowing;
    }

    protected void onResume(Activity activity) {
    }

    protected void onPause(Activity activity) {
    }
}
