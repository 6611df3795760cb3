/*
 * Rule for image-typed media content that always sets the media link to the stored url and sets
 * the thumbnail only when none is set yet.
 */
package com.mivorio.dev393814.app374447;

import com.a.a.a.c;

final class MediaContentThumbRule extends com.a.a.a.a {

	final RssRuleSet owner;
	private String mediaType = "";
	private String mediaUrl = "";

	MediaContentThumbRule(RssRuleSet owner, c type, String tag, String... attribute) {
		super(type, tag, attribute);
		this.owner = owner;
	}

	@Override
	public final void a(int index, String value, Object userState) {
		RssEntry entry = (RssEntry) userState;
		switch (index) {
		case 0:
			mediaUrl = value;
			break;
		case 1:
			mediaType = value;
			if ((mediaType == null) || (mediaType.indexOf("image") == -1))
				break;

			// A thumbnail already filled by another rule wins, and only an empty one is replaced.
			if ("".equals(entry.thumbnail)) {
				entry.setField("thumb", mediaUrl);
			}
			entry.setField("media_link", mediaUrl);
			break;
		default:
			break;
		}
	}

}
