/*
 * Converts feed dates into one stored text pattern and back, and renders stored dates relative to
 * the current time. Incoming text is tried against RSS and ISO patterns in turn. The stored form
 * puts the year first, so text order matches time order, and the provider's newest-first sort
 * relies on that.
 */
package com.mivorio.dev393814.app374447;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * Dates are stored as sortable UTC text; the screens show them relative to now.
 */
final class DateFormatter {
    static final String STORED = "yyyy-MM-dd HH:mm:ss";

    /** RSS (RFC 822) and Atom/YouTube (ISO 8601) forms, tried in order. */
    private static final String[] PATTERNS = { "EEE, d MMM yyyy HH:mm:ss Z", "EEE, d MMM yyyy HH:mm:ss z",
            "d MMM yyyy HH:mm:ss Z", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX" };

    static String currentDate() {
        return DateFormatCache.getFormat(STORED, false).format(new Date());
    }

    /**
     * A date that no pattern reads comes back unchanged.
     */
    static String formatDate(String date) {
        for (String pattern : PATTERNS) {
            try {
                // Surrounding whitespace is trimmed first, so date must not be null. The first
                // pattern that parses wins, and later patterns are not tried.
                Date parsed = DateFormatCache.getFormat(pattern, false).parse(date.trim());
                return DateFormatCache.getFormat(STORED, false).format(parsed);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return date;
    }

    static Date parse(String stored) {
        try {
            return DateFormatCache.getFormat(STORED, false).parse(stored);
        } catch (ParseException e) {
            // Null for text not in the stored pattern; the feed screen shows an empty date in that
            // case.
            return null;
        }
    }

    static String format(Date date, Date now) {
        // Resolution is one minute, giving text such as "5 minutes ago".
        return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
