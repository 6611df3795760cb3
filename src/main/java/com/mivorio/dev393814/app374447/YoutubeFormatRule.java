/*
 * Rule that keeps a media content url and sets it as the entry's media link only when the
 * following format value equals "5". Any other format, or a null one, leaves the media link
 * unchanged.
 */
package com.mivorio.dev393814.app374447;

import com.a.a.a.c;

final class YoutubeFormatRule extends com.a.a.a.a {

	final RssRuleSet owner;
	private String format = "";
	private String mediaLink = "";

	YoutubeFormatRule(RssRuleSet ruleSet, c type, String tag, String... attribute) {
		super(type, tag, attribute);
		this.owner = ruleSet;
	}

	@Override
	public final void a(int index, String value, Object userState) {
		RssEntry entry = (RssEntry) userState;
		switch (index) {
		case 0:
			mediaLink = value;
			break;
		case 1:
			format = value;
			if ((format == null) || !format.equals("5"))
				break;
			entry.setField("media_link", mediaLink);
			break;
		default:
			break;
		}
	}

}
