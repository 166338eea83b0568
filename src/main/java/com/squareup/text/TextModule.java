/*
 * Dagger module of static provider methods for number, percentage and date/time formatters. Number
 * and percentage formatters receive a Provider<Locale> rather than a fixed Locale. Most date
 * patterns are built from the skeleton constants through Android's getBestDateTimePattern for the
 * given locale; a few come straight from Android's date settings via the Application. Some
 * bindings carry qualifier annotations such as @CompactNumber or @ShortFormFull.
 */
package com.squareup.text;

import android.app.Application;

import com.squareup.time.Current24HourClockMode;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.Provides;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

@dagger.Module public abstract class TextModule {

  @Provides static Formatter<Number> provideNumberFormatter(Provider<Locale> locale) {
    // Unqualified Number formatter; the @SingleDigitDecimalNumberFormatter variant below differs
    // only by passing 1 instead of null as the second argument.
    return new NumberFormatter(locale, null);
  }

  @Provides @SingleDigitDecimalNumberFormatter static Formatter<Number>
  provideSingleDigitDecimalNumberFormatter(Provider<Locale> locale) {
    return new NumberFormatter(locale, 1);
  }

  @Provides @CompactNumber static Formatter<Number> provideCompactNumberFormatter(Provider<Locale> locale, Res res) {
    return new CompactNumberFormatter(res, locale);
  }

  @Provides static Formatter<Percentage> providePercentageFormatter(Provider<Locale> locale) {
    return new PercentageFormatter(locale);
  }

  @Provides @SingleDigitFractionalPercentage
  static Formatter<Percentage> provideShortFractionalPercentage(Provider<Locale> locale) {
    return new PercentageFormatter(locale, 1, 1);
  }

  @Provides @TripleDigitFractionalPercentage
  static Formatter<Percentage> provideLongFractionalPercentage(Provider<Locale> locale) {
    return new PercentageFormatter(locale, 1, 3);
  }

  @Provides static Formatter<Percentage> provideDiscountPercentageFormatter(
      Provider<Locale> locale) {
    return new DiscountPercentageFormatter(locale);
  }

  @Provides static Formatter<Percentage> provideWholeNumberPercentageFormatter(
      Provider<Locale> locale) {
    return new PercentageFormatter(locale, 0);
  }

  /**
   * These are skeletons, not final patterns: getBestDateTimePattern reorders and adjusts them for
   * the given locale before use.
   */
  public static final String LONG_FORM_WITH_YEAR_PATTERN = "MMMM d yyyy";
  public static final String LONG_FORM_NO_YEAR_PATTERN = "MMMM d";
  public static final String MEDIUM_FORM_NO_YEAR_PATTERN = "MMM d";
  public static final String SHORT_FORM_FULL_PATTERN = "MM/dd/yyyy";
  public static final String TWENTY_FOUR_HOUR_TIME_FORMAT = "HH:mm";
  public static final String TWELVE_HOUR_TIME_FORMAT = "h:mm a";

  @Provides static DateFormat provideLongDateFormatter(Application application) {
    // Takes the long date style from Android's settings through the Application context rather
    // than from a skeleton.
    return android.text.format.DateFormat.getLongDateFormat(application);
  }

  @Provides static DateFormat provideLongDateFormatNoYear(Locale locale) {
    final String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale,
        LONG_FORM_NO_YEAR_PATTERN);
    return new SimpleDateFormat(pattern, locale);
  }

  @Provides static DateFormat provideLongDateFormatWithYear(Locale locale) {
    final String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale,
        LONG_FORM_WITH_YEAR_PATTERN);
    return new SimpleDateFormat(pattern, locale);
  }

  @Provides static DateFormat provideMediumDateFormat(Application application) {
    return android.text.format.DateFormat.getMediumDateFormat(application);
  }

  @Provides static DateFormat provideMediumDateFormatNoYear(Locale locale) {
    final String pattern =
        android.text.format.DateFormat.getBestDateTimePattern(locale, MEDIUM_FORM_NO_YEAR_PATTERN);
    return new SimpleDateFormat(pattern, locale);
  }

  @Provides static DateFormat provideShortDateFormat(Application application) {
    return android.text.format.DateFormat.getDateFormat(application);
  }

  @Provides @ShortFormFull static DateTimeFormatter provideShortFullDateFormat(Locale locale) {
    String pattern =
        android.text.format.DateFormat.getBestDateTimePattern(locale, SHORT_FORM_FULL_PATTERN);
    return DateTimeFormatter.ofPattern(pattern, locale);
  }

  @Provides static DateFormatLocaleCache provideShortDateFormatLocaleCacheNoYear(
      Provider<Locale> locale) {
    // The cache is given a lambda that builds a new format for a given Locale, rather than a
    // finished format.
    return new DateFormatLocaleCache(locale, localeI -> {
      SimpleDateFormat shortDateFormat =
          (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, localeI);
      String originalPattern = shortDateFormat.toPattern();
      // Strips the year and any non-letter characters around it, e.g. "M/d/yy" becomes "M/d" and
      // "y-MM-dd" becomes "MM-dd".
      String noYearPattern = originalPattern.replaceAll("[^\\p{Alpha}]*y+[^\\p{Alpha}]*", "");
      shortDateFormat.applyPattern(noYearPattern);
      return shortDateFormat;
    });
  }

  @Provides static DateFormat provideShortDateFormatNoYear(DateFormatLocaleCache dateFormatLocaleCache) {
    // Resolves through the cache's getThreadLocalDateFormat instead of building a format;
    // SimpleDateFormat instances are not safe to share across threads.
    return dateFormatLocaleCache.getThreadLocalDateFormat();
  }

  @Provides @TimeFormat static DateFormat provideTimeFormat(Application application) {
    return android.text.format.DateFormat.getTimeFormat(application);
  }

  @Provides static DateTimeFormatter provideDateTimeFormat(Locale locale,
      Current24HourClockMode is24Hour) {
    // The 24-hour setting picks the skeleton, "HH:mm" or "h:mm a", before it is adjusted for the
    // locale.
    String format =
        is24Hour.get24HourClock() ? TWENTY_FOUR_HOUR_TIME_FORMAT : TWELVE_HOUR_TIME_FORMAT;
    String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, format);
    return DateTimeFormatter.ofPattern(pattern);
  }

  @Provides static DateFormat provideMediumDateTime(Locale locale) {
    // Uses an inline skeleton with year, abbreviated month, day and hour-minute, adjusted for the
    // locale the same way.
    String pattern =
        android.text.format.DateFormat.getBestDateTimePattern(locale, "yyyyMMMd hh:mm");
    return new SimpleDateFormat(pattern, locale);
  }

}
