/*
 * Base class for feed rule sets. Subclasses supply the item path and field paths, and the shared
 * methods append attribute rules and RuleBuilder rules to a list the caller provides.
 * addMediaRules covers media thumbnails, enclosures, Atom links and image elements, with media
 * content and group thumbnails optional. addYoutubeRules reads thumbnails, format-5 media links,
 * upload dates and descriptions under the media group path, and addExtraRules does nothing unless
 * a subclass overrides it.
 */
package com.mivorio.dev393814.app374447;

import com.a.a.a.c;

import java.util.ArrayList;
import java.util.Map;

abstract class RssRuleSet {
	public void addMediaRules(ArrayList rules, boolean includeGroupThumb,
			boolean includeMediaContent) {
		MrssThumbnailRule thumbRule = new MrssThumbnailRule(this, c.ATTRIBUTE,
				getItemPath() + "/[http://search.yahoo.com/mrss/]thumbnail",
				"url");
		rules.add(thumbRule);
		// This is the same element under the media namespace written without its trailing slash,
		// so feeds using either form are matched.
		MrssThumbnailAltRule thumbAltRule = new MrssThumbnailAltRule(this,
				c.ATTRIBUTE,
				getItemPath() + "/[http://search.yahoo.com/mrss]thumbnail",
				"url");
		rules.add(thumbAltRule);
		MrssContentThumbnailRule contentThumbRule = new MrssContentThumbnailRule(
				this,
				c.ATTRIBUTE,
				getItemPath()
						+ "/[http://search.yahoo.com/mrss/]content/[http://search.yahoo.com/mrss/]thumbnail",
				"url");
		rules.add(contentThumbRule);

		// Attribute order matters here, because EnclosureRule reads index 0 as the type and index
		// 1 as the url.
		EnclosureRule enclosureRule = new EnclosureRule(this, c.ATTRIBUTE,
				getItemPath() + "/enclosure", new String[] { "type", "url",
						"length" });
		rules.add(enclosureRule);

		if (includeMediaContent) {
			MediaContentThumbRule contentRule = new MediaContentThumbRule(this,
					c.ATTRIBUTE, getItemPath()
							+ "/[http://search.yahoo.com/mrss/]content",
					new String[] { "url", "type" });
			rules.add(contentRule);
		}

		// The attributes are listed as type, rel and href to match the indexes AtomLinkHrefRule
		// switches on.
		AtomLinkHrefRule atomLinkRule = new AtomLinkHrefRule(this, c.ATTRIBUTE,
				getItemPath() + "/[http://www.w3.org/2005/Atom]link",
				new String[] { "type", "rel", "href" });
		rules.add(atomLinkRule);
		RuleBuilder.addRule(rules, "thumb", getItemPath() + "/image/url");

		RuleBuilder.addRule(rules, "thumb", getItemPath() + "/image");

		if (includeGroupThumb) {
			GroupThumbnailRule groupThumbRule = new GroupThumbnailRule(this, c.ATTRIBUTE,
					getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url");
			rules.add(groupThumbRule);
		}
	}

	public void addExtraRules(ArrayList rules) {
	}

	public void addYoutubeRules(ArrayList rules) {
		YoutubeGroupThumbnailRule youtubeThumbRule = new YoutubeGroupThumbnailRule(this, c.ATTRIBUTE, getGroupPath()
				+ "/[http://search.yahoo.com/mrss/]thumbnail",
				new String[] { "url" });
		rules.add(youtubeThumbRule);
		YoutubeFormatRule mediaLinkRule = new YoutubeFormatRule(this, c.ATTRIBUTE, getGroupPath()
				+ "/[http://search.yahoo.com/mrss/]content",
				new String[] { "url", "[http://gdata.youtube.com/schemas/2007]format" });
		rules.add(mediaLinkRule);
		RuleBuilder.addRule(rules, "updated", getGroupPath() + "/[http://gdata.youtube.com/schemas/2007]uploaded");
		RuleBuilder.addRule(rules, "description", getGroupPath()
				+ "/[http://search.yahoo.com/mrss/]description");
	}
	
	public abstract Map getFieldPaths();
	
	public abstract String getItemPath();

	public String getGroupPath() {
		return getItemPath() + "/[http://search.yahoo.com/mrss/]group";
	}
}
