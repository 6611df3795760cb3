/*
 * Gives out one UTC SimpleDateFormat per pattern for each thread. Each thread's map sits behind a
 * SoftReference, so its memory can be reclaimed and the map rebuilt when needed.
 */
package com.mivorio.dev393814.app374447;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class DateFormatCache {
    private static final ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> cache = new SoftMapThreadLocal();

    public static SimpleDateFormat getFormat(String pattern, boolean withDefaultLocale) {
        Map<String, SimpleDateFormat> patternMap = cache.get().get();
        // The map is null once the garbage collector has cleared the soft reference; a fresh map
        // is then stored for this thread.
        if (patternMap == null) {
            patternMap = new HashMap<>();
            cache.set(new SoftReference<>(patternMap));
        }
        SimpleDateFormat simpleDateFormat = patternMap.get(pattern);
        if (simpleDateFormat == null) {
            // The locale flag matters only when a pattern is first created. A later call with the
            // other flag gets the format that was built the first time.
            simpleDateFormat = withDefaultLocale ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            patternMap.put(pattern, simpleDateFormat);
        }
        return simpleDateFormat;
    }
}
