/*
 * Rule that copies an RSS enclosure's url into the entry thumbnail when the stored type mentions
 * image, as "image/jpeg" does.
 */
package com.mivorio.dev393814.app374447;

import com.a.a.a.c;

final class EnclosureRule extends com.a.a.a.a {
	
	final RssRuleSet owner;
	private String linkType = "";
	private String enclosureUrl = "";

	EnclosureRule(RssRuleSet owner, c type, String tag, String... attribute) {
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
                enclosureUrl = value;
                if ((linkType != null) && (linkType.indexOf("image") != -1)) {
                    entry.setField("thumb", enclosureUrl);
                }
                break;
            // The length value, which is third in the attribute list RssRuleSet passes, is ignored
            // here.
            default:
                break;
        }
    }
}
