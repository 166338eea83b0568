package com.squareup.shared.catalogFacade.models;

import java.util.Date;
import java.util.TimeZone;

/** A catalog time period: a start, a duration and an optional recurrence. */
public interface TimePeriodFacade {
    /** Whether the date lies within one of the period's occurrences. */
    boolean activeAt(Date date, TimeZone timeZone);

    String getRRule();

    /** A key shared by periods of the same start, recurrence and duration. */
    String recurrenceRuleValueKey();
}
