/*
 * Stand-in for the path-rule XML library (com.a.a.a) that the feed rules extend; no registry
 * serves it. Own small replacement: the parser, which hands the XML work to the platform's
 * namespace-aware SAX parser and fires each rule whose path matches. A path is "/" and each
 * element from the root, written "[namespace-uri]localName" when it has a namespace.
 */
package com.a.a.a;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public final class b extends DefaultHandler {
    private final List rules;
    private final ArrayList paths = new ArrayList();
    private final ArrayList texts = new ArrayList();
    private Object state;

    public b(List rules) {
        this.rules = rules;
    }

    public void a(InputStream in, Object userState) throws Exception {
        state = userState;
        paths.clear();
        texts.clear();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(in), this);
    }

    private static String name(String uri, String localName) {
        return (uri == null || uri.length() == 0) ? localName : "[" + uri + "]" + localName;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs) {
        String parent = paths.isEmpty() ? "" : (String) paths.get(paths.size() - 1);
        String path = parent + "/" + name(uri, localName);
        paths.add(path);
        texts.add(new StringBuilder());
        for (Object o : rules) {
            a rule = (a) o;
            if (!rule.path.equals(path)) {
                continue;
            }
            if (rule.type == c.ITEM) {
                rule.a(0, null, state);
            } else if (rule.type == c.ATTRIBUTE) {
                for (int i = 0; i < rule.attributes.length; i++) {
                    rule.a(i, value(attrs, rule.attributes[i]), state);
                }
            }
        }
    }

    private static String value(Attributes attrs, String wanted) {
        for (int i = 0; i < attrs.getLength(); i++) {
            if (name(attrs.getURI(i), attrs.getLocalName(i)).equals(wanted)) {
                return attrs.getValue(i);
            }
        }
        return null;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        ((StringBuilder) texts.get(texts.size() - 1)).append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String path = (String) paths.remove(paths.size() - 1);
        String text = texts.remove(texts.size() - 1).toString().trim();
        for (Object o : rules) {
            a rule = (a) o;
            if (rule.path.equals(path)) {
                if (rule.type == c.TEXT) {
                    rule.a(0, text, state);
                } else if (rule.type == c.ITEM) {
                    rule.a(1, null, state);
                }
            }
        }
    }
}
