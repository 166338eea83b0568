package com.squareup.shared.catalog.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** ISO 8601 dates (UTC, to the millisecond) and the time between two dates. */
public final class TimeUtils {
    private static final String ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    private TimeUtils() {
    }

    private static SimpleDateFormat iso8601() {
        SimpleDateFormat format = new SimpleDateFormat(ISO_8601, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String asIso8601(Date date) {
        return iso8601().format(date);
    }

    /** The date, or null when the text is null or not an ISO 8601 date of this form. */
    public static Date tryParseIso8601Date(String text) {
        if (text == null) {
            return null;
        }
        try {
            return iso8601().parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The time from one date to a later one. */
    public static ElapsedTime getElapsedTime(Date from, Date to) {
        return new ElapsedTime(to.getTime() - from.getTime(), TimeUnit.MILLISECONDS);
    }
}
