package com.squareup.shared.ical.rrule;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks the occurrence starts of a recurrence rule in order: the first start, then every start
 * the rule produces after it, until the rule's count or until date, or the given end, is reached.
 * Occurrences keep the time of day of the first start, in the rule's time zone.
 *
 * <p>Each period of the rule's frequency (a day, week, month or year, every INTERVAL of them) is
 * expanded by BYDAY and BYMONTHDAY and filtered by BYMONTH. In a yearly rule, numbered BYDAY
 * values count within each month.
 */
public class RecurrenceRuleIterator implements Iterator<Date> {
  /**
   * A rule whose filters match nothing stops after this many periods (or days, for frequencies
   * shorter than a day) in a row without a start.
   */
  private static final int MAX_EMPTY_PERIODS = 10_000;

  private final RecurrenceRule rule;
  private final Date end;
  private final Calendar start;
  private final Calendar period;
  private final Deque<Date> pending = new ArrayDeque<>();
  private int emitted;
  private Date next;
  private boolean done;

  /**
   * @param end the last instant an occurrence may start at, or null for no bound other than the
   *     rule's own.
   */
  public RecurrenceRuleIterator(RecurrenceRule rule, Date end) {
    this.rule = rule;
    this.end = end;
    this.start = Calendar.getInstance(rule.getTimeZone());
    this.start.setTime(rule.getStart());
    this.period = (Calendar) start.clone();
    switch (rule.getFrequency()) {
      case MONTHLY:
        period.set(Calendar.DAY_OF_MONTH, 1);
        break;
      case YEARLY:
        period.set(Calendar.DAY_OF_YEAR, 1);
        break;
      default:
    }
  }

  @Override public boolean hasNext() {
    if (next == null && !done) {
      computeNext();
    }
    return next != null;
  }

  @Override public Date next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    Date result = next;
    next = null;
    emitted++;
    return result;
  }

  private void computeNext() {
    while (true) {
      if (rule.getCount() != null && emitted >= rule.getCount()) {
        done = true;
        return;
      }
      int emptyPeriods = 0;
      while (pending.isEmpty()) {
        List<Date> starts = expandPeriod();
        if (starts.isEmpty() && !isDaily()) {
          advancePastDay();
        } else {
          advancePeriod();
        }
        pending.addAll(starts);
        if (starts.isEmpty() && ++emptyPeriods > MAX_EMPTY_PERIODS) {
          done = true;
          return;
        }
      }
      Date candidate = pending.poll();
      if (candidate.before(rule.getStart())) {
        continue;
      }
      if ((rule.getUntil() != null && candidate.after(rule.getUntil()))
          || (end != null && candidate.after(end))) {
        done = true;
        return;
      }
      next = candidate;
      return;
    }
  }

  /** The starts in the current period, in order. */
  private List<Date> expandPeriod() {
    List<Calendar> days = new ArrayList<>();
    switch (rule.getFrequency()) {
      case WEEKLY: {
        Calendar day = (Calendar) period.clone();
        int back = (day.get(Calendar.DAY_OF_WEEK) - rule.getWeekStart().calendarDay() + 7) % 7;
        day.add(Calendar.DAY_OF_MONTH, -back);
        for (int i = 0; i < 7; i++) {
          boolean onDay = rule.getByDay().isEmpty()
              ? day.get(Calendar.DAY_OF_WEEK) == start.get(Calendar.DAY_OF_WEEK)
              : hasWeekDay(day.get(Calendar.DAY_OF_WEEK));
          if (onDay && inMonths(day)) {
            days.add((Calendar) day.clone());
          }
          day.add(Calendar.DAY_OF_MONTH, 1);
        }
        break;
      }
      case MONTHLY:
        if (inMonths(period)) {
          days.addAll(daysOfMonth(period));
        }
        break;
      case YEARLY: {
        List<Integer> months = new ArrayList<>(rule.getByMonth());
        if (months.isEmpty()) {
          if (rule.getByDay().isEmpty() && rule.getByMonthDay().isEmpty()) {
            months.add(start.get(Calendar.MONTH) + 1);
          } else {
            for (int month = 1; month <= 12; month++) {
              months.add(month);
            }
          }
        }
        Collections.sort(months);
        for (int month : months) {
          Calendar first = (Calendar) period.clone();
          first.set(Calendar.MONTH, month - 1);
          first.set(Calendar.DAY_OF_MONTH, 1);
          days.addAll(daysOfMonth(first));
        }
        break;
      }
      default: {
        // Daily and shorter: the period itself, when it passes the filters.
        int dayOfWeek = period.get(Calendar.DAY_OF_WEEK);
        if (inMonths(period)
            && (rule.getByDay().isEmpty() || hasWeekDay(dayOfWeek))
            && (rule.getByMonthDay().isEmpty() || hasMonthDay(period))) {
          days.add((Calendar) period.clone());
        }
      }
    }
    List<Date> starts = new ArrayList<>(days.size());
    for (Calendar day : days) {
      if (isDaily()) {
        day.set(Calendar.HOUR_OF_DAY, start.get(Calendar.HOUR_OF_DAY));
        day.set(Calendar.MINUTE, start.get(Calendar.MINUTE));
        day.set(Calendar.SECOND, start.get(Calendar.SECOND));
        day.set(Calendar.MILLISECOND, start.get(Calendar.MILLISECOND));
      }
      starts.add(day.getTime());
    }
    Collections.sort(starts);
    return starts;
  }

  private boolean isDaily() {
    switch (rule.getFrequency()) {
      case SECONDLY:
      case MINUTELY:
      case HOURLY:
        return false;
      default:
        return true;
    }
  }

  /** The days of the month starting at first that the rule picks. */
  private List<Calendar> daysOfMonth(Calendar first) {
    List<Calendar> days = new ArrayList<>();
    int length = first.getActualMaximum(Calendar.DAY_OF_MONTH);
    for (int dayOfMonth = 1; dayOfMonth <= length; dayOfMonth++) {
      Calendar day = (Calendar) first.clone();
      day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
      boolean picked;
      if (!rule.getByMonthDay().isEmpty()) {
        picked = hasMonthDay(day) && (rule.getByDay().isEmpty()
            || hasWeekDay(day.get(Calendar.DAY_OF_WEEK)));
      } else if (!rule.getByDay().isEmpty()) {
        picked = matchesNumberedWeekDay(day, dayOfMonth, length);
      } else {
        picked = dayOfMonth == start.get(Calendar.DAY_OF_MONTH);
      }
      if (picked) {
        days.add(day);
      }
    }
    return days;
  }

  private boolean matchesNumberedWeekDay(Calendar day, int dayOfMonth, int monthLength) {
    int dayOfWeek = day.get(Calendar.DAY_OF_WEEK);
    int fromStart = (dayOfMonth - 1) / 7 + 1;
    int fromEnd = -((monthLength - dayOfMonth) / 7 + 1);
    for (RecurrenceRule.WeekDayNum weekDayNum : rule.getByDay()) {
      if (weekDayNum.weekDay.calendarDay() != dayOfWeek) {
        continue;
      }
      if (weekDayNum.num == 0 || weekDayNum.num == fromStart || weekDayNum.num == fromEnd) {
        return true;
      }
    }
    return false;
  }

  private boolean hasWeekDay(int calendarDayOfWeek) {
    for (RecurrenceRule.WeekDayNum weekDayNum : rule.getByDay()) {
      if (weekDayNum.weekDay.calendarDay() == calendarDayOfWeek) {
        return true;
      }
    }
    return false;
  }

  /** Whether the day is one of BYMONTHDAY, negative values counting back from the month's end. */
  private boolean hasMonthDay(Calendar day) {
    int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
    int length = day.getActualMaximum(Calendar.DAY_OF_MONTH);
    for (int monthDay : rule.getByMonthDay()) {
      if (monthDay == dayOfMonth || (monthDay < 0 && length + 1 + monthDay == dayOfMonth)) {
        return true;
      }
    }
    return false;
  }

  private boolean inMonths(Calendar day) {
    return rule.getByMonth().isEmpty()
        || rule.getByMonth().contains(day.get(Calendar.MONTH) + 1);
  }

  /**
   * Moves a period shorter than a day, by whole intervals, to the first one on a later day. Its
   * filters look only at the day, so when one period fails them the rest of the day does too.
   */
  private void advancePastDay() {
    Calendar nextDay = (Calendar) period.clone();
    nextDay.set(Calendar.HOUR_OF_DAY, 0);
    nextDay.set(Calendar.MINUTE, 0);
    nextDay.set(Calendar.SECOND, 0);
    nextDay.set(Calendar.MILLISECOND, 0);
    nextDay.add(Calendar.DAY_OF_MONTH, 1);
    long before = period.getTimeInMillis();
    advancePeriod();
    // Adding hours, minutes or seconds moves the instant by a fixed step.
    long step = period.getTimeInMillis() - before;
    long gap = nextDay.getTimeInMillis() - period.getTimeInMillis();
    if (gap > 0) {
      period.setTimeInMillis(period.getTimeInMillis() + (gap + step - 1) / step * step);
    }
  }

  private void advancePeriod() {
    int interval = rule.getInterval();
    switch (rule.getFrequency()) {
      case SECONDLY:
        period.add(Calendar.SECOND, interval);
        break;
      case MINUTELY:
        period.add(Calendar.MINUTE, interval);
        break;
      case HOURLY:
        period.add(Calendar.HOUR_OF_DAY, interval);
        break;
      case DAILY:
        period.add(Calendar.DAY_OF_MONTH, interval);
        break;
      case WEEKLY:
        period.add(Calendar.DAY_OF_MONTH, 7 * interval);
        break;
      case MONTHLY:
        period.add(Calendar.MONTH, interval);
        break;
      case YEARLY:
        period.add(Calendar.YEAR, interval);
        break;
    }
  }
}
