/*
 * Turns a field name and a path into a TEXT rule whose callback writes the text into that field of
 * the RssEntry passed as user state.
 */
package com.mivorio.dev393814.app374447;

import com.a.a.a.c;

import java.util.ArrayList;

/**
 * Builds the text rules that copy an element's text into one RssEntry field.
 */
final class RuleBuilder {
    /**
     * The field String is handed on unchanged, since setField compares field names by identity.
     */
    static void addRule(ArrayList rules, final String field, String path) {
        // The callback casts userState to RssEntry, so every run of these rules must pass an
        // RssEntry, as RssService.refresh does.
        rules.add(new com.a.a.a.a(c.TEXT, path) {
            @Override
            public void a(int index, String value, Object userState) {
                ((RssEntry) userState).setField(field, value);
            }
        });
    }
}
