package com.mivorio.dev393814.app374447;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Animates the header scroll from a start position to an end position.
 * 
 */
final class HeaderScroller
        implements Runnable {

    final PullToRefreshBase target;

    private static final long ANIMATION_DURATION_MILLIS = 190;

    private boolean running;

    public HeaderScroller( final PullToRefreshBase target,
            final Handler handler,
            final int startScroll,
            final int endScroll ) {
        this.target = target;
        this.running = true;
        this.startTime = -1;
        this.currentScroll = -1;
        this.handler = handler;
        this.startScroll = startScroll;
        this.endScroll = endScroll;
        this.interpolator = new AccelerateDecelerateInterpolator();
    }

    /**
     * running stops a run already in progress from reposting; removeCallbacks drops one already
     * queued.
     */
    public final void stop() {
        this.running = false;
        this.handler.removeCallbacks( this );
    }

    private long startTime;

    private int currentScroll;

    private final Handler handler;

    private final Interpolator interpolator;

    private final int startScroll;

    private final int endScroll;

    @Override
    public final void run() {
        /*
         * Only set startTime if this is the first time we're starting,
         * else actually calculate the Y delta
         */
        if( this.startTime == -1 ) {
            this.startTime = System.currentTimeMillis();
        }
        else {
            /*
             * Elapsed time is normalized to the range 0..1000
             */
            final long normalizedTime = ( 1000 * ( System.currentTimeMillis() - this.startTime ) ) / ANIMATION_DURATION_MILLIS;
            // Clamping makes any run after 190 ms land exactly on endScroll, which ends the loop.
            final long clamped = Math.max( Math.min( normalizedTime, 1000 ), 0 );
            final int deltaY = Math.round( ( this.startScroll - this.endScroll ) * this.interpolator.getInterpolation( clamped / 1000f ) );
            this.currentScroll = this.startScroll - deltaY;
            this.target.setHeaderScroll( currentScroll );
        }

        // If we're not at the target Y, keep going...
        if( this.running && this.endScroll != this.currentScroll ) {
            // About 16 ms between frames.
            this.handler.postDelayed( this, 16 );
        }
    }
}
