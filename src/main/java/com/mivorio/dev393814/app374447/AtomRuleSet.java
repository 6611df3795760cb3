/*
 * Supplies the parsing paths for Atom feeds in the same shape as the RSS rule set, using Atom
 * element names. Each field path is the entry path, then a bracketed namespace prefix, then the
 * element name. getFieldPaths and addExtraRules both build on getItemPath.
 */
package com.mivorio.dev393814.app374447;

import com.a.a.a.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Rules for Atom feeds, where every entry field lives under the Atom namespace.
 */
final class AtomRuleSet extends RssRuleSet {
    private static final String ATOM = "[http://www.w3.org/2005/Atom]";

    @Override
    public final Map getFieldPaths() {
        Map paths = new HashMap();
        paths.put("title", getItemPath() + "/" + ATOM + "title");
        paths.put("guid", getItemPath() + "/" + ATOM + "id");
        paths.put("description", getItemPath() + "/" + ATOM + "summary");
        paths.put("content", getItemPath() + "/" + ATOM + "content");
        paths.put("pubdate", getItemPath() + "/" + ATOM + "published");
        paths.put("updated", getItemPath() + "/" + ATOM + "updated");
        // ITEM maps to the entry element itself rather than to one of its children.
        paths.put("ITEM", getItemPath());
        return paths;
    }

    @Override
    public final void addExtraRules(ArrayList rules) {
        // The link rule reads the rel, type and href attributes of each entry's link element.
        rules.add(new AtomLinkRule(this, c.ATTRIBUTE, getItemPath() + "/" + ATOM + "link", "rel", "type", "href"));
    }

    @Override
    public final String getItemPath() {
        return "/" + ATOM + "feed/" + ATOM + "entry";
    }
}
