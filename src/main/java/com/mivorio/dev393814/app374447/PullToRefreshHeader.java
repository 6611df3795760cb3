/*
 * Inflates a header holding a label, an arrow image and a progress bar, and switches it between
 * pull, release and refreshing looks. showPullState and showReleaseState flip the arrow down or up
 * with 150 ms rotations. showRefreshingState swaps the arrow for the spinner, and reset restores
 * the pull label and the arrow. The three labels are kept as fields, so each state method reads
 * the current text.
 */
package com.mivorio.dev393814.app374447;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header for pull to refresh operations.
 * 
 */
public final class PullToRefreshHeader extends FrameLayout {

    private final TextView titleText;

    private final ImageView arrowImage;

    private final ProgressBar progressBar;

    private final Animation rotateUpAnimation;

    private final Animation rotateDownAnimation;

    private String releaseLabel;

    private String pullLabel;

    private String refreshingLabel;

    public PullToRefreshHeader( final Context context,
            final int direction,
            final String releaseLabel,
            final String pullLabel,
            final String refreshingLabel ) {
        super( context );

        final LayoutInflater inflater = LayoutInflater.from( context );
        // Inflating with this as root attaches the layout to the frame, so header is the frame
        // itself and the three views are found inside it.
        final ViewGroup header = (ViewGroup)inflater.inflate( R.layout.pull_to_refresh_header, this );
        this.titleText = (TextView)header.findViewById( R.id.pull_to_refresh_text );
        this.arrowImage = (ImageView)header.findViewById( R.id.pull_to_refresh_image );
        this.progressBar = (ProgressBar)header.findViewById( R.id.pull_to_refresh_progress );

        final LinearInterpolator linearInterpolator = new LinearInterpolator();
        // Pivots at the centre of the arrow. fillAfter keeps it at -180 degrees after the
        // animation ends, so it stays flipped until showPullState runs the reverse rotation.
        this.rotateUpAnimation = new RotateAnimation( 0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        this.rotateUpAnimation.setInterpolator( linearInterpolator );
        this.rotateUpAnimation.setDuration( 150 );
        this.rotateUpAnimation.setFillAfter( true );

        this.rotateDownAnimation = new RotateAnimation( -180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        this.rotateDownAnimation.setInterpolator( linearInterpolator );
        this.rotateDownAnimation.setDuration( 150 );
        this.rotateDownAnimation.setFillAfter( true );

        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;

        // Direction 2 gets the up arrow; every other value, including unknown ones, gets the down
        // arrow.
        switch( direction ) {

            case 2:
                this.arrowImage.setImageResource( R.drawable.pulltorefresh_up_arrow );
                break;

            default:
                this.arrowImage.setImageResource( R.drawable.pulltorefresh_down_arrow );
                break;
        }
    }

    public final void reset() {
        this.titleText.setText( this.pullLabel );
        this.arrowImage.setVisibility( View.VISIBLE );
        this.progressBar.setVisibility( View.GONE );
    }

    public final void showReleaseState() {
        this.titleText.setText( this.releaseLabel );
        // Clearing first drops the previous animation and its held end state before the new
        // rotation starts.
        this.arrowImage.clearAnimation();
        this.arrowImage.startAnimation( this.rotateUpAnimation );
    }

    public final void showRefreshingState() {
        this.titleText.setText( this.refreshingLabel );
        this.arrowImage.clearAnimation();
        // INVISIBLE keeps the arrow's layout space while it is hidden; reset makes it visible
        // again and hides the progress bar.
        this.arrowImage.setVisibility( View.INVISIBLE );
        this.progressBar.setVisibility( View.VISIBLE );
    }

    public final void showPullState() {
        this.titleText.setText( this.pullLabel );
        this.arrowImage.clearAnimation();
        this.arrowImage.startAnimation( this.rotateDownAnimation );
    }

    /**
     * The label setters only store text; it shows on the next reset or state call that uses that
     * label.
     */
    public final void setPullLabel( final String label ) {
        this.pullLabel = label;
    }

    public final void setRefreshingLabel( final String label ) {
        this.refreshingLabel = label;
    }

    public final void setReleaseLabel( final String label ) {
        this.releaseLabel = label;
    }

    public final void setTextColor( final int color ) {
        this.titleText.setTextColor( color );
    }
}
