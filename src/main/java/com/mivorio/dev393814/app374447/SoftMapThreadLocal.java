package com.mivorio.dev393814.app374447;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Thread-local whose first value on each thread is a soft reference to an empty pattern-to-format
 * map, which DateFormatCache uses.
 */
final class SoftMapThreadLocal extends ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> {
    @Override
    protected final SoftReference<Map<String, SimpleDateFormat>> initialValue() {
        return new SoftReference<>(new HashMap<>());
    }
}
