package com.mivorio.dev393814.app374447;

/**
 * Five named actions for an image view.
 */
public enum ImageViewAction {
    Center,
    Move,
    Zoom,
    Layout,
    Reset
}
