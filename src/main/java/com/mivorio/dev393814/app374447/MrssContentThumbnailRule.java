/*
 * Rule that stores each received value as the entry thumbnail regardless of index; addMediaRules
 * uses it for thumbnails nested inside media content.
 */
package com.mivorio.dev393814.app374447;

import com.a.a.a.c;

final class MrssContentThumbnailRule extends com.a.a.a.a {
	MrssContentThumbnailRule(RssRuleSet owner, c type, String tag, String... attribute) {
		super(type, tag, attribute);
		this.owner = owner;
	}

	final RssRuleSet owner;
	@Override
	public final void a(int index, String value, Object userState) {
		RssEntry entry = (RssEntry) userState;		

		entry.setField("thumb", value);
	}

}
