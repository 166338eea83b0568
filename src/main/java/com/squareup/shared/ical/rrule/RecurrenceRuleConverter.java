/*
 * Each RRULE part is split at its first "=", upper-cased, and written into a local that starts at
 * its default: interval 1, Monday as week start, and empty BYDAY, BYMONTHDAY and BYMONTH
 * collections. The locals become a RecurrenceRule only after the loop confirms FREQ is present and
 * COUNT and UNTIL are not both set. UNTIL is read by parseDateTime in the rule's time zone.
 * Durations are matched against one pattern, and each unit's amount is summed into milliseconds.
 */
package com.squareup.shared.ical.rrule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses the iCalendar text of time periods: RRULE recurrence rules, DATE and DATE-TIME values
 * and durations.
 */
public class RecurrenceRuleConverter {
  /**
   * The groups are: 1 the sign, then 2 weeks, 3 days, 4 hours, 5 minutes and 6 seconds.
   * parseDuration depends on groups 2 to 6 having the same order as its unitSeconds array. Every
   * unit is optional, so the pattern also matches a bare "P" or "PT".
   */
  private static final Pattern DURATION = Pattern.compile(
      "([+-])?P(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?");
  /**
   * Group 1 is an optional signed number of one or two digits, and group 2 is the two-letter day.
   * For "-1FR", group 1 is "-1" and group 2 is "FR"; for "MO", group 1 is null.
   */
  private static final Pattern WEEK_DAY_NUM = Pattern.compile("([+-]?\\d{1,2})?([A-Z]{2})");

  /**
   * Parses an RRULE value, with or without its "RRULE:" name, such as
   * "FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;COUNT=10", for a recurrence starting at start.
   *
   * @throws IllegalArgumentException for text that is not a rule this parser knows.
   */
  public RecurrenceRule parseRecurrenceRule(String rRule, TimeZone timeZone, Date start) {
    String value = rRule.trim();
    // A fixed locale keeps the prefix check from depending on the default locale's case rules.
    if (value.toUpperCase(Locale.US).startsWith("RRULE:")) {
      value = value.substring("RRULE:".length());
    }
    RecurrenceRule.Frequency frequency = null;
    int interval = 1;
    Integer count = null;
    Date until = null;
    Set<RecurrenceRule.WeekDayNum> byDay = new LinkedHashSet<>();
    List<Integer> byMonthDay = new ArrayList<>();
    List<Integer> byMonth = new ArrayList<>();
    RecurrenceRule.WeekDay weekStart = RecurrenceRule.WeekDay.MO;

    // Empty parts, such as those left by a trailing or doubled ";", are skipped.
    for (String part : value.split(";")) {
      if (part.isEmpty()) {
        continue;
      }
      int equals = part.indexOf('=');
      if (equals < 0) {
        throw new IllegalArgumentException("Malformed RRULE part: " + part);
      }
      String name = part.substring(0, equals).toUpperCase(Locale.US);
      // Values are upper-cased so the enum valueOf lookups below accept lower-case input. An
      // unknown name makes valueOf throw IllegalArgumentException.
      String partValue = part.substring(equals + 1).toUpperCase(Locale.US);
      switch (name) {
        case "FREQ":
          frequency = RecurrenceRule.Frequency.valueOf(partValue);
          break;
        case "INTERVAL":
          // A non-number throws NumberFormatException, which is an IllegalArgumentException, so it
          // still fits the documented contract.
          interval = Integer.parseInt(partValue);
          if (interval < 1) {
            throw new IllegalArgumentException("RRULE INTERVAL must be positive: " + partValue);
          }
          break;
        case "COUNT":
          count = Integer.parseInt(partValue);
          break;
        case "UNTIL":
          // The value was upper-cased first, so a lower-case trailing "z" still selects UTC.
          until = parseDateTime(partValue, timeZone);
          break;
        case "BYDAY":
          for (String day : partValue.split(",")) {
            Matcher matcher = WEEK_DAY_NUM.matcher(day);
            if (!matcher.matches()) {
              throw new IllegalArgumentException("Malformed RRULE BYDAY: " + day);
            }
            // "-1FR" gives -1, "+2MO" gives 2 and a plain "MO" gives 0. Since WeekDayNum has
            // equals and hashCode, a repeated entry collapses in the set.
            int num = matcher.group(1) == null ? 0 : Integer.parseInt(matcher.group(1).replace("+", ""));
            byDay.add(new RecurrenceRule.WeekDayNum(num,
                RecurrenceRule.WeekDay.valueOf(matcher.group(2))));
          }
          break;
        case "BYMONTHDAY":
          for (String day : partValue.split(",")) {
            // The sign is kept for negative days, which the iterator counts back from the month's
            // end.
            byMonthDay.add(Integer.parseInt(day.replace("+", "")));
          }
          break;
        case "BYMONTH":
          for (String month : partValue.split(",")) {
            byMonth.add(Integer.parseInt(month));
          }
          break;
        case "WKST":
          weekStart = RecurrenceRule.WeekDay.valueOf(partValue);
          break;
        default:
          throw new IllegalArgumentException("Unsupported RRULE part: " + name);
      }
    }
    if (frequency == null) {
      throw new IllegalArgumentException("RRULE has no FREQ: " + rRule);
    }
    // The check runs after the loop, so it does not matter in which order the parts appear.
    if (count != null && until != null) {
      throw new IllegalArgumentException("RRULE may not have both COUNT and UNTIL: " + rRule);
    }
    return new RecurrenceRule(frequency, interval, count, until, byDay, byMonthDay, byMonth,
        weekStart, start, timeZone);
  }

  /**
   * Parses a DATE ("20190415") or DATE-TIME ("20190415T093000", or with a trailing "Z" for UTC);
   * dashes and colons of the extended form are allowed. Times without "Z" are local to timeZone.
   *
   * @throws IllegalArgumentException for text of neither form.
   */
  public static Date parseDateTime(String dateTime, TimeZone timeZone) {
    // Removing dashes and colons turns the extended form into the basic form the two patterns
    // expect.
    String basic = dateTime.trim().replace("-", "").replace(":", "");
    String pattern;
    TimeZone zone = timeZone;
    // A trailing "Z" makes the text UTC and overrides timeZone.
    if (basic.endsWith("Z")) {
      basic = basic.substring(0, basic.length() - 1);
      zone = TimeZone.getTimeZone("UTC");
    }
    // The length picks the form: 8 characters is a date, and 15 is 8 date digits, "T" and 6 time
    // digits.
    if (basic.length() == 8) {
      pattern = "yyyyMMdd";
    } else if (basic.length() == 15 && basic.charAt(8) == 'T') {
      pattern = "yyyyMMdd'T'HHmmss";
    } else {
      throw new IllegalArgumentException("Not an iCalendar date or date-time: " + dateTime);
    }
    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
    // Strict parsing makes a month 13 or day 32 throw instead of rolling over into the next month.
    format.setLenient(false);
    format.setTimeZone(zone);
    try {
      return format.parse(basic);
    } catch (ParseException e) {
      throw new IllegalArgumentException("Not an iCalendar date or date-time: " + dateTime, e);
    }
  }

  /**
   * Parses a duration such as "PT1H30M", "P1D" or "P2W" into milliseconds; a leading "-" makes it
   * negative.
   *
   * @throws IllegalArgumentException for text that is not a duration.
   */
  public static Long parseDuration(String duration) {
    Matcher matcher = DURATION.matcher(duration.trim());
    // The pattern also accepts a bare "P", "PT" or a trailing "T", so these cases are rejected
    // explicitly.
    if (!matcher.matches() || duration.trim().endsWith("P") || duration.trim().endsWith("T")) {
      throw new IllegalArgumentException("Not a duration: " + duration);
    }
    long seconds = 0;
    // These are the seconds per week, day, hour, minute and second, in the order of groups 2 to 6.
    // For "PT1H30M": 3600 + 30 × 60 = 5400 seconds, or 5,400,000 ms.
    long[] unitSeconds = {7 * 24 * 3600, 24 * 3600, 3600, 60, 1};
    for (int i = 0; i < unitSeconds.length; i++) {
      String amount = matcher.group(i + 2);
      if (amount != null) {
        seconds += Long.parseLong(amount) * unitSeconds[i];
      }
    }
    long millis = seconds * 1000;
    // "-P1D" gives -86,400,000, because a day is always counted as exactly 86,400 seconds.
    return "-".equals(matcher.group(1)) ? -millis : millis;
  }
}
