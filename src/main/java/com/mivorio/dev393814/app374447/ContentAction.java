package com.mivorio.dev393814.app374447;

/**
 * Action taken for a content item.
 * 
 * 
 */
public enum ContentAction {

    /**
     * Show RSS feed item content.
     */
    SHOW_RSS_CONTENT,

    /**
     * Open link in app.
     */
    OPEN_LINK_IN_APP,

    /**
     * Open link in the browser.
     */
    OPEN_LINK_IN_BROWSER

}
