/*
 * Accumulates one feed item's fields as parse rules pass values to setField by key. Links and
 * media links are resolved against an xml base built from the feed base and the item's xmlbase
 * values. Description and content values are appended with a space, and dates go through
 * DateFormatter. reset clears the per-item fields but keeps the feed base, channel image and fetch
 * date, and findThumbnail falls back to the first img src in HTML text.
 */
package com.mivorio.dev393814.app374447;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class RssEntry {
	String title;
	String pubDate;
	String guid;
	String link;
	String thumbnail;
	String mediaLink;

	boolean hasDate;
	long entryId;
	boolean fetchOnly = false;
	String fetchedDate;
	ContentResolver resolver;
	boolean valid;
	boolean newEntry;
	String content;
	String encoded;
	String description;
	String updated;
	String channelImage;

	private String xmlBase;
	private String feedBase;

	RssEntry(ContentResolver resolverRef, long id, boolean isNew,
			boolean isRefresh) {
		newEntry = isNew;
		resolver = resolverRef;
		entryId = id;
		fetchOnly = isRefresh;
		fetchedDate = "";
		// This must run before reset, which copies the fetch date into pubDate as the default
		// publish date.
		fetchedDate = DateFormatter.currentDate();
		reset();
		feedBase = "";
		channelImage = "";

	}

	public final void reset() {
		title = "";
		guid = "";
		link = "";
		mediaLink = "";
		thumbnail = "";
		description = "";
		content = "";
		pubDate = fetchedDate;
		updated = "";
		encoded = "";
		xmlBase = "";
		valid = true;
		hasDate = false;
	}

	public final void setField(String field, String aValue) {
		// Keys are matched by reference, so only interned strings such as the literals the rules
		// pass are recognised, and unknown keys are ignored.
		if (field == "title") {
			title = aValue;
		} else if (field == "guid") {
			guid = aValue;
		} else if (field == "link") {
			if (aValue.startsWith("/")) {
				aValue = aValue.substring(1);
			}
			if (aValue != null) {
				if (!xmlBase.equals("")
						&& (aValue.indexOf("http://") == -1) && (aValue.indexOf("https://") == -1)) {
					link = xmlBase + "/" + aValue;
				} else {
					link = aValue;
				}
			}
			link = link.replaceAll("\0", "");
			link = link.trim();
		} else if (field == "media_link") {
			if (aValue.startsWith("/")) {
				aValue = aValue.substring(1);
			}
			if (aValue != null) {
				if (!xmlBase.equals("")
						&& (aValue.indexOf("http://") == -1) && (aValue.indexOf("https://") == -1)) {
					mediaLink = xmlBase + "/" + aValue;
				} else {
					mediaLink = aValue;
				}
			}
			mediaLink = mediaLink.replaceAll("\0", "");
		} else if (field == "description") {
			// Repeated parts are joined with one space, so "a" followed by "b" reads "a b".
			if (!description.equals("")) {
				description = description + " ";
			}
			description = description + aValue;
		} else if (field == "content") {
			if (!content.equals("")) {
				content = content + " ";
			}
			content = content + aValue;
		} else if (field == "pubdate") {
			// Either date key sets hasDate, which distinguishes a parsed date from the fetch-time
			// default left in pubDate.
			hasDate = true;
			pubDate = DateFormatter.formatDate(aValue);
		} else if (field == "updated") {
			hasDate = true;
			updated = DateFormatter.formatDate(aValue);
		} else if (field == "thumb") {
			thumbnail = aValue;
		} else if (field == "encoded") {
			encoded = aValue;
		} else if (field == "xmlbase") {
			// Item bases stack; with feed base "x.com/feed", the values "/a/" and then "b" give
			// "x.com/feed/a" and then "x.com/feed/a/b".
			if (aValue.startsWith("/")) {
				aValue = aValue.substring(1);
			}
			if (aValue.endsWith("/")) {
				aValue = aValue.substring(0, aValue.length() - 1);
			}
			if (xmlBase.equals("")) {
				if (!feedBase.equals("")) {
					xmlBase = feedBase + "/" + aValue;
				} else {
					xmlBase = aValue;
				}
			} else {
				xmlBase = xmlBase + "/" + aValue;
			}
		} else if (field == "feed_xmlbase") {
			// Drops a trailing file name that contains a dot, but not a host after "//". Example:
			// "x.com/feed/rss.xml" gives "x.com/feed".
			int pos = aValue.lastIndexOf("/");
			if ((pos != -1) && !aValue.startsWith("//", pos - 1) && (aValue.indexOf(".", pos) != -1)) {
				aValue = aValue.substring(0, pos);
			}
			// The trailing slash is trimmed so that later joins insert exactly one.
			if (aValue.endsWith("/")) {
				aValue = aValue.substring(0, aValue.length() - 1);
			}
			feedBase = aValue;
		} else if (field == "channel_image") {
			channelImage = aValue;
		}
	}

	/**
	 * Returns true only when it fills an empty thumbnail from the first img src in the HTML; an
	 * existing thumbnail is left untouched and the method returns false.
	 */
	final boolean findThumbnail(String aDescription) {
		if ((thumbnail != null) && !thumbnail.equals(""))
			return false;
		Document doc = Jsoup.parse(aDescription);
		if (doc == null)
			doc = Jsoup.parseBodyFragment(aDescription);
		if (doc != null) {
			Element aNode = doc.select("img").first();
			if (aNode != null) {
				thumbnail = aNode.attr("src");
			}
		}
		if ((thumbnail != null) && !thumbnail.equals("")) {
			return true;
		}
		return false;
	}
}
