package com.squareup.shared.ical.rrule;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * An iCalendar (RFC 5545) recurrence rule anchored at a first start: how often it repeats and on
 * which days, and when it stops. {@link RecurrenceRuleConverter} parses one from RRULE text.
 */
public final class RecurrenceRule {
  public enum Frequency {
    SECONDLY, MINUTELY, HOURLY, DAILY, WEEKLY, MONTHLY, YEARLY
  }

  /** Days of the week, in the order of java.util.Calendar's SUNDAY (1) to SATURDAY (7). */
  public enum WeekDay {
    SU, MO, TU, WE, TH, FR, SA;

    /** The java.util.Calendar DAY_OF_WEEK of this day. */
    public int calendarDay() {
      return ordinal() + 1;
    }

    public static WeekDay fromCalendarDay(int calendarDay) {
      return values()[calendarDay - 1];
    }
  }

  /**
   * A day of the week, optionally numbered within the month or year: "MO" is every Monday, "2MO"
   * the second Monday and "-1FR" the last Friday. A num of 0 means every such day.
   */
  public static final class WeekDayNum {
    public final int num;
    public final WeekDay weekDay;

    public WeekDayNum(int num, WeekDay weekDay) {
      this.num = num;
      this.weekDay = weekDay;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    @Override public boolean equals(Object o) {
      if (!(o instanceof WeekDayNum)) {
        return false;
      }
      WeekDayNum other = (WeekDayNum) o;
      return num == other.num && weekDay == other.weekDay;
    }

    @Override public int hashCode() {
      return 31 * num + (weekDay == null ? 0 : weekDay.hashCode());
    }

    @Override public String toString() {
      return (num == 0 ? "" : Integer.toString(num)) + weekDay;
    }

    public static final class Builder {
      private int num;
      private WeekDay weekDay;

      public Builder setNum(int num) {
        this.num = num;
        return this;
      }

      public Builder setWeekDay(WeekDay weekDay) {
        this.weekDay = weekDay;
        return this;
      }

      public WeekDayNum build() {
        return new WeekDayNum(num, weekDay);
      }
    }
  }

  private final Frequency frequency;
  private final int interval;
  private final Integer count;
  private final Date until;
  private final Set<WeekDayNum> byDay;
  private final List<Integer> byMonthDay;
  private final List<Integer> byMonth;
  private final WeekDay weekStart;
  private final Date start;
  private final TimeZone timeZone;

  RecurrenceRule(Frequency frequency, int interval, Integer count, Date until,
      Set<WeekDayNum> byDay, List<Integer> byMonthDay, List<Integer> byMonth, WeekDay weekStart,
      Date start, TimeZone timeZone) {
    this.frequency = frequency;
    this.interval = interval;
    this.count = count;
    this.until = until;
    this.byDay = Collections.unmodifiableSet(new LinkedHashSet<>(byDay));
    this.byMonthDay = Collections.unmodifiableList(byMonthDay);
    this.byMonth = Collections.unmodifiableList(byMonth);
    this.weekStart = weekStart;
    this.start = start;
    this.timeZone = timeZone;
  }

  public Frequency getFrequency() {
    return frequency;
  }

  /** How many frequency units lie between repetitions; at least 1. */
  public int getInterval() {
    return interval;
  }

  /** The number of occurrences, or null when the rule is not limited by count. */
  public Integer getCount() {
    return count;
  }

  /** The last instant an occurrence may start at, or null when the rule has no end date. */
  public Date getUntil() {
    return until;
  }

  /** The BYDAY days; empty when the rule has none. */
  public Set<WeekDayNum> getByDay() {
    return byDay;
  }

  public List<Integer> getByMonthDay() {
    return byMonthDay;
  }

  public List<Integer> getByMonth() {
    return byMonth;
  }

  public WeekDay getWeekStart() {
    return weekStart;
  }

  /** The first start, which is also the first occurrence. */
  public Date getStart() {
    return start;
  }

  public TimeZone getTimeZone() {
    return timeZone;
  }

  /** The occurrence starts in order, from the first start on. */
  public Iterator<Date> iterator() {
    return new RecurrenceRuleIterator(this, null);
  }
}
