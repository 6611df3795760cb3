package com.mivorio.dev393814.app374447;

/**
 * Represents the various types of app stores.
 * 
 * 
 */
public enum AppStore {

    /**
     * Represents the Google Play Store
     */
    GOOGLE_PLAY( 0 ),

    /**
     * Represents the Amazon Appstore
     */
    AMAZON_APP_STORE( 1 ),

    /**
     * Represents the Samsung Appstore
     */
    SAMSUNG_APP_STORE( 2 );

    /**
     * Fixed per constant at 0, 1 and 2; it is read only by firstAvailable, so that method always
     * returns GOOGLE_PLAY.
     */
    private final int value;

    private AppStore( final int value ) {
        this.value = value;
    }

    /**
     * Returns the first store whose value is 0, falling back to Google Play.
     */
    public static AppStore firstAvailable() {
        return GOOGLE_PLAY.value == 0 ? GOOGLE_PLAY : ( AMAZON_APP_STORE.value == 0 ? AMAZON_APP_STORE : ( SAMSUNG_APP_STORE.value == 0 ? SAMSUNG_APP_STORE : GOOGLE_PLAY ) );
    }
}
