/*
 * Rule that maps an Atom link's rel, type and third value into an RssEntry. Only the third value
 * triggers any change, and it uses the rel and type kept from earlier calls.
 */
package com.mivorio.dev393814.app374447;

import com.a.a.a.c;

final class AtomLinkRule extends com.a.a.a.a {
	private String link = "";
	private String rel = "";
	private String type = "";
	final AtomRuleSet ruleSet;
	
	AtomLinkRule(AtomRuleSet atomRuleSet, c type, String tag, String... attribute) {
		super(type, tag, attribute);
		this.ruleSet = atomRuleSet;
	}

	@Override
	public final void a(int index, String value, Object userState) {
		RssEntry entry = (RssEntry) userState;
		switch (index) {
		case 0:
			rel = value;
			break;
		case 1:
			type = value;
			break;
		case 2:
			link = value;
			// For example, rel "alternate" with type "text/html" sets the link, while type
			// "image/png" with rel "enclosure" instead fills the media link and thumbnail.
			if (((type == null) || type.equals("text/html"))
					&& ((rel == null) || (rel.equals("self") || rel.equals("alternate")))) {
					entry.setField("link", value);
			}
			if ((type != null) && (type.indexOf("image") != -1) && (rel != null) && rel.equals("enclosure")) {
				entry.setField("media_link", value);
				entry.setField("thumb", value);
			}
			break;
		default:
			break;
		}
	}

}
