/*
 * Builds a table from each ContentAction ordinal to a case number: 1, 2 and 3 for the three
 * constants in declaration order.
 */
package com.mivorio.dev393814.app374447;

final class ContentActionSwitchMap {

    static final int[] caseByOrdinal; 
    static {
        caseByOrdinal = new int[ContentAction.values().length];
        // If a constant is absent at run time, NoSuchFieldError is swallowed and its slot keeps
        // zero.
        try {
            caseByOrdinal[ContentAction.SHOW_RSS_CONTENT.ordinal()] = 1;
        } catch(NoSuchFieldError localNoSuchFieldError1) {
        }
        try {
            caseByOrdinal[ContentAction.OPEN_LINK_IN_APP.ordinal()] = 2;
        } catch(NoSuchFieldError localNoSuchFieldError2) {
        }
        try {
            caseByOrdinal[ContentAction.OPEN_LINK_IN_BROWSER.ordinal()] = 3;
        } catch(NoSuchFieldError localNoSuchFieldError3) {
        }
    }
}
