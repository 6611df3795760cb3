/*
 * Stand-in for the path-rule XML library (com.a.a.a) that the feed rules extend; no registry
 * serves it. Own small replacement: one rule, a path and the attributes it reads.
 */
package com.a.a.a;

public class a {
    final c type;
    final String path;
    final String[] attributes;

    public a(c type, String path, String... attributes) {
        this.type = type;
        this.path = path;
        this.attributes = attributes;
    }

    public void a(int index, String value, Object userState) {
    }
}
