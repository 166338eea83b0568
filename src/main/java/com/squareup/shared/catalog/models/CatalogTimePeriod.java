/*
 * Models a time window made of a start date-time string, an optional RRULE recurrence string and
 * an iso8601 duration, and answers questions about it in a time zone the caller chooses. The
 * strings are parsed again on each call through RecurrenceRuleConverter. getDates and
 * recurrenceRule turn the rule into start dates, which activeAt, endsAt and getSchedule combine
 * with the duration. Two values are cached on the instance: the computed end date together with
 * its zone, and a hash key of the three strings. The private recurrenceRule throws when the fields
 * disagree, for example a rule or a duration without a start.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.TimePeriod;
import com.squareup.shared.catalog.data.models.CatalogModelTimePeriod;
import com.squareup.shared.catalog.utils.Murmur3;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.shared.catalog.utils.WeeklySchedule;
import com.squareup.shared.ical.rrule.RecurrenceRule;
import com.squareup.shared.ical.rrule.RecurrenceRuleConverter;
import com.squareup.shared.ical.rrule.RecurrenceRuleIterator;
import com.squareup.wire.Wire;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TimeZone;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * Represents a time period object.
 */
public final class CatalogTimePeriod extends CatalogObject<TimePeriod>
    implements CatalogModelTimePeriod<ObjectWrapper> {

  /**
   * Cached end date. It is set only for recurrences limited by a count or an until, and it is
   * valid only for endsAtTimeZone.
   */
  private Date endsAt = null;

  /** The time zone the cached end date was computed in. */
  private TimeZone endsAtTimeZone = null;

  /**
   * A static field, so one converter is shared by every instance.
   */
  private static RecurrenceRuleConverter recurrenceRuleConverter = new RecurrenceRuleConverter();

  public static final class Builder implements CatalogModelTimePeriod.Builder<CatalogTimePeriod> {

    private final ObjectWrapper.Builder wrapper;
    private final TimePeriod.Builder timePeriod;

    public Builder() {
      this.wrapper = CatalogObjectType.TIME_PERIOD.createWrapper();
      this.timePeriod = new TimePeriod.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogTimePeriod catalogObject) {
      this.wrapper = catalogObject.getBackingObject().newBuilder();
      this.timePeriod = wrapper.time_period.newBuilder();
    }

    public Builder setName(String name) {
      this.timePeriod.name(name);
      return this;
    }

    public Builder setStartsAt(String startsAt) {
      this.timePeriod.starts_at(startsAt);
      return this;
    }

    public Builder setRRule(String rRule) {
      this.timePeriod.rrule(rRule);
      return this;
    }

    public Builder setDuration(String duration) {
      this.timePeriod.duration(duration);
      return this;
    }

    public String getName() {
      return Wire.get(timePeriod.name, "");
    }

    public String getStartsAt() {
      return Wire.get(timePeriod.starts_at, "");
    }

    public String getRRule() {
      return Wire.get(timePeriod.rrule, "");
    }

    public String getDuration() {
      return Wire.get(timePeriod.duration, "");
    }

    public Builder setIdForTest(String id) {
      // The wrapper's object id may be unset here, so an empty ObjectId serves as the base before
      // the id is applied.
      ObjectId objectId = Wire.get(wrapper.object_id, new ObjectId.Builder().build());
      this.wrapper.object_id(objectId.newBuilder().id(id).build());
      this.timePeriod.id(id);
      return this;
    }

    @Override
    public CatalogTimePeriod build() {
      wrapper.time_period(timePeriod.build());
      return new CatalogTimePeriod(wrapper.build());
    }
  }

  public CatalogTimePeriod(ObjectWrapper catalogObject) {
    super(catalogObject);
  }

  @Override public String getSortText() {
    return getName();
  }

  public String getName() {
    return Wire.get(object().name, "");
  }

  public String getStartsAt() {
    return Wire.get(object().starts_at, "");
  }

  /** The start date/time parsed in the given time zone, or null if none is set. */
  public Date startsAt(TimeZone timeZone) {
    String dateTime = getStartsAt();
    // An unset start comes back as "", which makes this return null rather than parse an empty
    // string.
    if (dateTime != null && !dateTime.isEmpty()) {
      return RecurrenceRuleConverter.parseDateTime(dateTime, timeZone);
    } else {
      return null;
    }
  }

  /**
   * A RRULE recurrence rule.
   * see {@link RecurrenceRuleConverter#parseRecurrenceRule(String, java.util.TimeZone, java.util.Date)}
   * */
  public String getRRule() {
    return Wire.get(object().rrule, "");
  }

  /**
   * An iso8601 duration.
   * see {@link RecurrenceRuleConverter#parseDuration(String)}
   */
  public String getDuration() {
    return Wire.get(object().duration, "");
  }

  /** The duration in milliseconds. */
  public Long getDurationMillis() {
    String isoDuration = getDuration();
    // An unset duration gives null, not zero; activeAt, endsAt and recurrenceRule each treat null
    // as missing.
    if (isoDuration != null && !isoDuration.isEmpty()) {
      return RecurrenceRuleConverter.parseDuration(isoDuration);
    } else {
      return null;
    }
  }

  /**
   * Returns an iterator over the start dates of the period: only the start date if the RRule is
   * empty, otherwise the dates produced by the RRule from the start date.
   */
  public Iterator<Date> getDates(TimeZone timeZone) {
    String startsAt = getStartsAt();
    // Without a start, the earliest representable Date is used, so a period with no start counts
    // as having begun at that instant.
    Date start = startsAt.isEmpty() ?  new Date(Long.MIN_VALUE)
        : RecurrenceRuleConverter.parseDateTime(startsAt, timeZone);
    String rRule = getRRule();
    // With no rule, the single start is the only date produced.
    if (rRule.isEmpty()) {
      return Collections.singletonList(start).iterator();
    }
    RecurrenceRule parsed = recurrenceRuleConverter.parseRecurrenceRule(rRule, timeZone, start);
    return new RecurrenceRuleIterator(parsed, null);
  }

  /**
   * Walks the start dates in the order the iterator yields them and returns at the first date that
   * decides the answer. Example: start 10:00 and duration 1h give true for 10:30 because 11:00 is
   * later than 10:30. For 11:00 the end is not later, so the end is exclusive, and the next start
   * is checked. A start equal to date counts as active because after() is strict.
   */
  public boolean activeAt(Date date, TimeZone timeZone) {
    // A missing duration throws instead of being treated as a zero-length period.
    if (getDurationMillis() == null) {
      throw new IllegalStateException("Duration must not be null or empty.");
    }
    Iterator<Date> startDates = getDates(timeZone);
    while (startDates.hasNext()) {
      Date startDate = startDates.next();
      // Once a start lies after date, the method returns false without looking at any later dates.
      if (startDate.after(date)) {
        return false;
      }
      if ((startDate.getTime() + getDurationMillis()) > date.getTime()) {
        return true;
      }
    }
    // Reached when the dates run out and every occurrence ended at or before date.
    return false;
  }

  /**
   * @return The end date of the period if it can be determined or null of can not e.g. for
   *     recurring periods without a count or until limit.
   */
  public Date endsAt(TimeZone timeZone) {
    // The cache is used only for the same zone, because parsing the start depends on the zone.
    if (endsAt != null && timeZone.equals(endsAtTimeZone)) {
      return endsAt;
    }
    Date startsAt = startsAt(timeZone);
    Long durationMillis = getDurationMillis();
    // The rule is built before the null checks below and can throw if the fields are inconsistent.
    RecurrenceRule recurrenceRule = recurrenceRule(timeZone);
    if (startsAt == null || durationMillis == null) {
      //  Can not determine end date
      return null;
    }
    if (recurrenceRule == null) {
      //  A period that doesn't recur.
      return new Date(startsAt.getTime() + durationMillis);
    }
    // Only rules bounded by a count or an until are walked to their last occurrence.
    if (recurrenceRule.getCount() != null || recurrenceRule.getUntil() != null) {
      //  Recurrence with a count or until limit needs to be iterated.
      Iterator<Date> recurIter = recurrenceRule.iterator();
      // If the iterator yields nothing, the start itself is used as the last occurrence.
      Date lastStart = startsAt;
      while (recurIter.hasNext()) {
        lastStart = recurIter.next();
      }
      // Only this branch fills the cache; the non-recurring result is recomputed on each call.
      endsAt = new Date(lastStart.getTime() + durationMillis);
      endsAtTimeZone = timeZone;
      return endsAt;
    }
    //  A recurrence that recurs forever.
    return null;
  }

  @Override
  public String toString() {
    return String.format("%s{id=%s, name=%s, starts_at=%s, rrule=%s, duration=%s}",
        getClass().getSimpleName(),
        getId(),
        getName(),
        getStartsAt(),
        getRRule(),
        getDuration());
  }

  private String cachedRecurrenceValueKey = null;

  public String recurrenceRuleValueKey() {
    // The hash is computed when the cache is null or empty and is reused after that, so later
    // changes cannot alter it on this instance.
    cachedRecurrenceValueKey = StringUtils.isEmpty(cachedRecurrenceValueKey)
        ? Long.toString(Murmur3.hash64((getStartsAt() + getRRule() + getDuration()).getBytes()))
        : cachedRecurrenceValueKey;

    return cachedRecurrenceValueKey;
  }

  /**
   * Returns null for a non-recurring period. Otherwise it returns the first occurrence's start and
   * end as calendars in the zone, together with the weekdays it applies to.
   */
  public WeeklySchedule.Schedule getSchedule(TimeZone timeZone) {
    RecurrenceRule recurrenceRule = recurrenceRule(timeZone);
    if (recurrenceRule == null) {
      return null;
    }

    Date startDate = startsAt(timeZone);
    Calendar start = Calendar.getInstance(timeZone);
    start.setTime(startDate);

    // getDurationMillis is non-null here, because a non-null rule is returned only when a duration
    // is present.
    Date endDate = new Date(startDate.getTime() + getDurationMillis());
    Calendar end = Calendar.getInstance(timeZone);
    end.setTime(endDate);

    Set<RecurrenceRule.WeekDayNum> daysOfWeek = null;
    switch (recurrenceRule.getFrequency()) {
      // A daily rule applies to all seven weekdays.
      case DAILY:
        // Any day available
        daysOfWeek = new HashSet<>();
        daysOfWeek.add(RecurrenceRule.WeekDayNum.newBuilder().setWeekDay(RecurrenceRule.WeekDay.SU)
            .build());
        daysOfWeek.add(RecurrenceRule.WeekDayNum.newBuilder().setWeekDay(RecurrenceRule.WeekDay.MO)
            .build());
        daysOfWeek.add(RecurrenceRule.WeekDayNum.newBuilder().setWeekDay(RecurrenceRule.WeekDay.TU)
            .build());
        daysOfWeek.add(RecurrenceRule.WeekDayNum.newBuilder().setWeekDay(RecurrenceRule.WeekDay.WE)
            .build());
        daysOfWeek.add(RecurrenceRule.WeekDayNum.newBuilder().setWeekDay(RecurrenceRule.WeekDay.TH)
            .build());
        daysOfWeek.add(RecurrenceRule.WeekDayNum.newBuilder().setWeekDay(RecurrenceRule.WeekDay.FR)
            .build());
        daysOfWeek.add(RecurrenceRule.WeekDayNum.newBuilder().setWeekDay(RecurrenceRule.WeekDay.SA)
            .build());
        break;
      case WEEKLY:
        // Find the day of the week from the by day or the start date.
        daysOfWeek = recurrenceRule.getByDay();
        if (daysOfWeek == null || daysOfWeek.isEmpty()) {
          // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
          // gives a zero-based index into WeekDay.values(). For example, a Tuesday start gives 3
          // and therefore index 2.
          int dayOfWeek = start.get(Calendar.DAY_OF_WEEK);
          RecurrenceRule.WeekDay startsOn =
              RecurrenceRule.WeekDay.values()[dayOfWeek - 1];
          RecurrenceRule.WeekDayNum weekDayNum =
              new RecurrenceRule.WeekDayNum(dayOfWeek, startsOn);
          daysOfWeek = new HashSet<>();
          daysOfWeek.add(weekDayNum);
        }
        break;
      // Any other frequency leaves daysOfWeek null, and that null is passed to Schedule unchanged.
      default:
        // Unknown pattern, continue.
    }
    return new WeeklySchedule.Schedule(daysOfWeek, start, end);
  }

  /**
   * @return The RecurrenceRule from the startsAt, duration and RRule or null if no RRule properly
   *         provided. If this is populated, the start and duration are non-null.
   */
  public RecurrenceRule recurrenceRule(TimeZone timeZone) {
    // The start is parsed in the same zone that is used for the rule.
    return recurrenceRule(timeZone, startsAt(timeZone));
  }

  private RecurrenceRule recurrenceRule(TimeZone timeZone, Date start) {
    String rRule = getRRule();
    Long duration = getDurationMillis();

    // A start is required whenever a duration or a rule is set, and a duration is required
    // whenever a rule is set. For example, a rule and a start with no duration throws at the third
    // check.
    if (duration != null && start == null) {
      throw new IllegalStateException("Time period has a duration but no starts at");
    }

    if (start == null && rRule != null && !rRule.isEmpty()) {
      throw new IllegalStateException("Time period has a recurrence rule but no starts at");
    }

    if (duration == null && rRule != null && !rRule.isEmpty()) {
      throw new IllegalStateException("Time period has a recurrence rule but no duration");
    }

    // A rule is parsed only when all three fields are present. A start alone, or a start and a
    // duration with no rule, gives null.
    if (start != null && duration != null && rRule != null && !rRule.isEmpty()) {
      return recurrenceRuleConverter.parseRecurrenceRule(rRule, timeZone, start);
    }
    return null;

  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }
}
