/*
 * Stand-in for the path-rule XML library (com.a.a.a) that the feed rules extend; no registry
 * serves it. Own small replacement: the kinds of rule.
 */
package com.a.a.a;

public enum c {
    /** At the element's start: a(i, value, state) for each listed attribute, null when absent. */
    ATTRIBUTE,
    /** At the element's end: a(0, its text, state). */
    TEXT,
    /** The item element itself: a(0, null, state) at its start and a(1, null, state) at its end. */
    ITEM
}
