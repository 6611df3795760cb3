/*
 * Rule that writes every value it receives into the entry thumbnail regardless of index, so a
 * later value replaces an earlier one.
 */
package com.mivorio.dev393814.app374447;

import com.a.a.a.c;

final class GroupThumbnailRule extends com.a.a.a.a {
	GroupThumbnailRule(RssRuleSet owner, c type, String tag, String... attribute) {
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
