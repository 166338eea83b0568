/*
 * Adapts a catalog time period to TimePeriodFacade by passing each call to the wrapped object,
 * including the check of whether the period is active at a given date and time zone.
 */
package com.squareup.shared.catalogFacade.client;

import com.squareup.shared.catalog.models.CatalogTimePeriod;
import com.squareup.shared.catalogFacade.models.TimePeriodFacade;

import java.util.Date;
import java.util.TimeZone;

/**
 * Wrapper/Adaptor for TimePeriod
 */
public class TimePeriodWrapper implements TimePeriodFacade {
    /**
     * Final, so the wrapper always answers for the period it was built with.
     */
    private final CatalogTimePeriod catalogTimePeriod;

    public TimePeriodWrapper(CatalogTimePeriod catalogTimePeriod) {
        this.catalogTimePeriod = catalogTimePeriod;
    }

    @Override
    public boolean activeAt(Date date, TimeZone timeZone) {
        return catalogTimePeriod.activeAt(date, timeZone);
    }

    @Override
    public String getRRule() {
        return catalogTimePeriod.getRRule();
    }

    @Override
    public String recurrenceRuleValueKey() {
        return catalogTimePeriod.recurrenceRuleValueKey();
    }
}
