package com.mivorio.dev393814.app374447;

/**
 * Four playback states: stopped, preparing, playing and paused.
 */
enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
