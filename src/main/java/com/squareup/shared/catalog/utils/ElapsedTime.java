/*
 * Holds a span as milliseconds, so spans given in different units compare and hash alike.
 */
package com.squareup.shared.catalog.utils;

import java.util.concurrent.TimeUnit;

/** A length of time, kept in milliseconds. */
public final class ElapsedTime {
    private final long millis;

    public ElapsedTime(long value, TimeUnit unit) {
        // toMillis truncates finer units and saturates on overflow: 1500 microseconds become 1 ms.
        this.millis = unit.toMillis(value);
    }

    public long getMillis() {
        return millis;
    }

    public boolean isGreaterThan(ElapsedTime other) {
        return millis > other.millis;
    }

    @Override public boolean equals(Object o) {
        // Only millis counts, so 60 seconds equals 1 minute.
        return o instanceof ElapsedTime && ((ElapsedTime) o).millis == millis;
    }

    @Override public int hashCode() {
        return Long.hashCode(millis);
    }

    @Override public String toString() {
        return millis + "ms";
    }
}
