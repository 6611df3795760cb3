/*
 * Rule that reads an Atom link's type, rel and href values into an RssEntry. An image link with
 * rel "enclosure" sets both the media link and the thumbnail. An HTML or untyped link whose rel is
 * self, alternate or absent sets the entry link.
 */
package com.mivorio.dev393814.app374447;

import com.a.a.a.c;

final class AtomLinkHrefRule extends com.a.a.a.a {
	
	final RssRuleSet owner;
	private String linkType = "";
	private String rel = "";
	private String href = "";

	AtomLinkHrefRule(RssRuleSet owner, c type, String tag, String... attribute) {
		super(type, tag, attribute);
		this.owner = owner;
	}

	@Override
	public final void a(int index, String value, Object userState) {
		RssEntry entry = (RssEntry) userState;
		switch (index) {
		case 0:
			linkType = value;
			break;
		case 1:
			rel = value;
			break;
		// Only the href call acts, and it tests the linkType and rel left by the earlier calls,
		// which stay stored between calls.
		case 2:
			href = value;
			if ((linkType != null) && (linkType.indexOf("image") != -1) && (rel != null) && rel.equals("enclosure")) {
				entry.setField("media_link", href);
				entry.setField("thumb", href);
			}
			if ((linkType == null) || linkType.equals("text/html")) {
				if ((rel == null) || (rel.equals("self") || rel.equals("alternate"))) {
					entry.setField("link", value);
				}
			}
			break;
		default:
			break;
		}
	}
}
