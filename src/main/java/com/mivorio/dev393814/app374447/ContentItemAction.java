package com.mivorio.dev393814.app374447;

/**
 * Content item action.
 * 
 * 
 */
public interface ContentItemAction extends ClassNamesProvider {
}
