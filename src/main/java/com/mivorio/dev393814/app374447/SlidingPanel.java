/*
 * Holds the bottom banner panel and remembers, through a saved state, whether it has been hidden.
 * hide clears the flag and starts a slide-out. onSaveInstanceState stores the flag, and
 * onRestoreInstanceState sets the view GONE when the flag was false, so a recreated screen does
 * not bring the panel back.
 */
package com.mivorio.dev393814.app374447;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * The panel at the bottom of the feed screen that holds the banner. Once hidden it stays hidden,
 * also when the screen is recreated.
 */
public final class SlidingPanel extends FrameLayout {
    /**
     * True until hide runs. This is the only value that goes into the saved state.
     */
    private boolean shown = true;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void hide() {
        // Cleared before the animation starts, so a save during the slide already records the
        // panel as hidden.
        shown = false;
        // Moves the panel down by its own full height (y from 0 to 1.0 of itself) while x stays
        // fixed.
        Animation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        slideOut.setDuration(500);
        slideOut.setAnimationListener(new HidePanelOnAnimationEnd(this));
        startAnimation(slideOut);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.shown = shown;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState above. Any other Parcelable would fail
        // this cast.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        shown = saved.shown;
        if (!shown) {
            // Set directly with no animation, since the panel was already hidden before the screen
            // was recreated.
            setVisibility(View.GONE);
        }
    }

    static final class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SlidingPanelStateCreator();
        boolean shown;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Read after super has consumed its part, in the same order writeToParcel writes it.
            shown = in.readInt() != 0;
        }

        /**
         * The unused byte only gives code outside this class a way to build from a Parcel, since
         * the one-argument constructor is private.
         */
        SavedState(Parcel in, byte unused) {
            this(in);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The boolean is written as an int, 1 or 0.
            out.writeInt(shown ? 1 : 0);
        }
    }
}
