/*
 * Supplies the RSS 2.0 layout for the feed parser. Item fields map to paths under
 * /rss/channel/item, and the extra rules add the channel image URL. When the constructor flag is
 * set, they also add a media content reader that takes image-typed urls as media links.
 */
package com.mivorio.dev393814.app374447;

import com.a.a.a.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Rss20Rules extends RssRuleSet {
	private boolean includeMedia = false;

	public Rss20Rules(boolean includeMedia) {
		this.includeMedia = includeMedia;
	}

	@Override
	public final Map getFieldPaths() {
		Map paths = new HashMap();
		paths.put("title", "/rss/channel/item/title");
		paths.put("link", "/rss/channel/item/link");
		paths.put("guid", "/rss/channel/item/guid");
		paths.put("description", "/rss/channel/item/description");
		paths.put("pubdate", "/rss/channel/item/pubDate");
		paths.put("encoded", "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");
		// The ITEM key marks the repeating element and matches the value getItemPath returns.
		paths.put("ITEM", "/rss/channel/item");
		return paths;
	}

	@Override
	public final void addExtraRules(ArrayList rules) {
		RuleBuilder.addRule(rules, "channel_image", "/rss/channel/image/url");
		// Without the flag, media content elements are not read by this rule set.
		if (includeMedia) {
			MediaContentRule mediaContentRule = new MediaContentRule(this, c.ATTRIBUTE, "/rss/channel/item/[http://search.yahoo.com/mrss/]content", "url", "type");
			rules.add(mediaContentRule);
		}
	}

	@Override
	public final String getItemPath() {
		return "/rss/channel/item";
	}
}
