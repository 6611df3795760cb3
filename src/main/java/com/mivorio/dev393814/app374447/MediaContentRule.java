/*
 * Rule for media content elements that sets the entry's media link to the url when the type
 * mentions image. The url arrives as index 0 and is kept until the type call at index 1 decides
 * whether to use it.
 */
package com.mivorio.dev393814.app374447;

import com.a.a.a.c;

final class MediaContentRule extends com.a.a.a.a {
    final Rss20Rules owner;

    private String mediaType = "";
    private String mediaLink = "";

    MediaContentRule(Rss20Rules owner, c type, String tag, String... attribute) {
        super(type, tag, attribute);
        this.owner = owner;
    }

    @Override
    public final void a(int index, String value, Object userState) {
        RssEntry entry = (RssEntry) userState;
        switch (index) {
            case 0:
                mediaLink = value;
                break;
            case 1:
                mediaType = value;
                if ((mediaType != null) && (mediaType.indexOf("image") != -1)) {
                    entry.setField("media_link", mediaLink);
                }
                break;
        }
    }
}
