/*
 * Rule that stores each received value as the entry thumbnail; addMediaRules uses it for
 * item-level media thumbnail url attributes.
 */
package com.mivorio.dev393814.app374447;

import com.a.a.a.c;

final class MrssThumbnailRule extends com.a.a.a.a {
	final RssRuleSet owner;

	MrssThumbnailRule(RssRuleSet owner, c type, String tag,
			String... attribute) {
		super(type, tag, attribute);
		this.owner = owner;
	}

	@Override
	public final void a(int index, String value, Object userState) {
		RssEntry entry = (RssEntry) userState;
		entry.setField("thumb", value);
	}

}
