/*
 * One yes-or-no query that a menu uses to decide whether to show a provider's item.
 */
package com.mivorio.dev393814.app374447;

/**
 * Says whether an action provider's item should be shown.
 */
public interface ActionProviderVisibilityListener {
    boolean isVisible();
}
