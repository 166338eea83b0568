package com.squareup.shared.catalog.utils;

import com.squareup.shared.ical.rrule.RecurrenceRule;

import java.util.Calendar;
import java.util.Collections;
import java.util.Set;

/** The days of the week a recurring period runs on, with the times it starts and ends. */
public final class WeeklySchedule {
    private WeeklySchedule() {
    }

    public static final class Schedule {
        /** Null when the recurrence does not repeat on days of the week. */
        public final Set<RecurrenceRule.WeekDayNum> daysOfWeek;
        public final Calendar start;
        public final Calendar end;

        public Schedule(Set<RecurrenceRule.WeekDayNum> daysOfWeek, Calendar start, Calendar end) {
            this.daysOfWeek = daysOfWeek == null ? null : Collections.unmodifiableSet(daysOfWeek);
            this.start = start;
            this.end = end;
        }
    }
}
