/*
 * Single-method callback that answers whether something should currently be shown.
 */
package com.mivorio.dev393814.app374447;

public interface VisibilityCheck  {
    boolean isVisible();
}
