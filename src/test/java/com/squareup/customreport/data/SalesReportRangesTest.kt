/*
 * Tests how a ReportConfig's dates and times become report ranges. The tests cover its start and
 * end date-times, the comparison range, the chart type picked from the range's length, and the
 * range RealSalesReportRepository sends to the remote store. config fills every field except the
 * dates, the all-day flag and the comparison. It uses a 9:30 to 17:00 window so that a timed range
 * can be told apart from an all-day one. The repository test swaps in a store that records each
 * requested range and answers with an aggregate sales report.
 */
package com.squareup.customreport.data

import com.squareup.customreport.data.ComparisonRange.NoComparison
import com.squareup.customreport.data.ComparisonRange.PreviousWeek
import com.squareup.customreport.data.ComparisonRange.SameWeekPreviousYear
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomRange
import com.squareup.customreport.data.SalesReportRepository.Result.Success
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDayOfWeek
import com.squareup.customreport.data.SalesReportType.Charted.SalesByHourOfDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByMonth
import com.squareup.customreport.data.service.RemoteCustomReportStore
import com.squareup.customreport.data.util.comparisonConfig
import com.squareup.customreport.data.util.endDateTime
import com.squareup.customreport.data.util.startDateTime
import com.squareup.protos.beemo.api.v3.reporting.Aggregate
import com.squareup.protos.beemo.api.v3.reporting.CustomReport
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.protos.reportconfigs.api.ListReportingGroupConfigResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import com.squareup.time.CurrentTimeZone
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class SalesReportRangesTest {
  /**
   * Used for both the zone source and the clock, so the expected ZonedDateTimes do not depend on
   * the machine's default zone.
   */
  private val zone = ZoneId.of("America/New_York")

  private fun config(
    start: LocalDate,
    end: LocalDate,
    allDay: Boolean = true,
    comparison: ComparisonRange = NoComparison
  ) = ReportConfig(
      start, end, LocalTime.of(9, 30), LocalTime.of(17, 0), allDay, false,
      EmployeeFiltersSelection.NoEmployeesSelection, CustomRange, comparison
  )

  @Test fun anAllDayRangeRunsFromMidnightToTheMidnightAfterItsLastDay() {
    // All day: days 1 to 7 run from midnight of day 1 to the midnight that starts day 8.
    val allDay = config(LocalDate.of(2021, 3, 1), LocalDate.of(2021, 3, 7))
    assertEquals(LocalDateTime.of(2021, 3, 1, 0, 0), allDay.startDateTime)
    assertEquals(LocalDateTime.of(2021, 3, 8, 0, 0), allDay.endDateTime)
    // Without allDay the window's own times apply: 9:30 on the first day to 17:00 on the last.
    val timed = allDay.copy(allDay = false)
    assertEquals(LocalDateTime.of(2021, 3, 1, 9, 30), timed.startDateTime)
    assertEquals(LocalDateTime.of(2021, 3, 7, 17, 0), timed.endDateTime)
  }

  @Test fun theComparisonRangeMovesBothDatesAndKeepsTheTimes() {
    // PreviousWeek moves both dates back seven days, and the 9:30 start time stays as it was.
    val week = comparisonConfig(config(LocalDate.of(2021, 3, 1), LocalDate.of(2021, 3, 7), false, PreviousWeek))
    assertEquals(LocalDate.of(2021, 2, 22), week.startDate)
    assertEquals(LocalDate.of(2021, 2, 28), week.endDate)
    assertEquals(LocalTime.of(9, 30), week.startTime)
    // SameWeekPreviousYear keeps the weekday of the start date, which a plain shift back by one
    // year generally would not.
    val lastYear = comparisonConfig(config(LocalDate.of(2021, 3, 1), LocalDate.of(2021, 3, 1), comparison = SameWeekPreviousYear))
    assertEquals(lastYear.startDate.dayOfWeek, LocalDate.of(2021, 3, 1).dayOfWeek)
  }

  @Test fun customRangesAreChartedByTheirLength() {
    val jan1 = LocalDate.of(2021, 1, 1)
    // Length decides the chart. One day charts by hour and seven days by weekday. Counting from
    // the first of the year, a range through its 90th day charts by day, and one a day longer
    // charts by month, so the switch falls between those two lengths.
    assertSame(SalesByHourOfDay, config(jan1, jan1).getChartReportType())
    assertSame(SalesByDayOfWeek, config(jan1, jan1.plusDays(6)).getChartReportType())
    assertSame(SalesByDay, config(jan1, LocalDate.of(2021, 3, 31)).getChartReportType())
    assertSame(SalesByMonth, config(jan1, LocalDate.of(2021, 4, 1)).getChartReportType())
  }

  @Test fun theReportAsksForItsRangeInTheDeviceZoneAndSumsTheAggregate() {
    // Collects the start and end of every store request, so the test can check the zone and bounds
    // of the first.
    val asked = mutableListOf<Pair<ZonedDateTime, ZonedDateTime>>()
    // A var, so the test can later set it to null and reach the empty-report case; the store reads
    // it on every call.
    var aggregate: Aggregate? = Aggregate.Builder()
        .sales(Aggregate.Sales.Builder().gross_sales_money(Money(1250L, USD)).transaction_count(3L).build())
        .build()
    val store = object : RemoteCustomReportStore {
      override fun customReport(
        salesReportType: SalesReportType,
        startDateTime: ZonedDateTime,
        endDateTime: ZonedDateTime,
        thisDeviceOnly: Boolean,
        employeeFiltersSelection: EmployeeFiltersSelection
      ): Single<SuccessOrFailure<CustomReportResponse>> {
        asked += startDateTime to endDateTime
        // Only the Aggregate report type gets the aggregate; every other requested type gets an
        // empty list of reports.
        val reports = if (salesReportType == SalesReportType.Aggregate && aggregate != null) {
          listOf(CustomReport.Builder().group_by_type(GroupByType.NONE).aggregate(aggregate).build())
        } else {
          emptyList()
        }
        return Single.just(HandleSuccess(CustomReportResponse.Builder().custom_report(reports).build()))
      }

      override fun listReportingGroupConfig():
          Single<SuccessOrFailure<ListReportingGroupConfigResponse>> = error("not asked")
    }
    val timeZone = object : CurrentTimeZone {
      override val zoneId: Observable<ZoneId> = Observable.just(zone)
      override fun zoneId() = zone
    }
    val time = object : CurrentTime {
      override fun clock(): Clock = Clock.system(zone)
    }
    val features = object : Features {
      override fun isEnabled(feature: Features.Feature) = false
      override fun enabled(feature: Features.Feature): Observable<Boolean> = Observable.just(false)
      override fun getIndexedFeatures(): Set<Features.Feature> = emptySet()
    }
    val repository = RealSalesReportRepository(time, timeZone, store, features)
    val march = config(LocalDate.of(2021, 3, 1), LocalDate.of(2021, 3, 7))

    val report = (repository.salesReport(march, false).blockingGet() as Success).result as WithSalesReport
    // The all-day range is sent as midnight to the next midnight in the fixed zone, the same local
    // bounds as in the first test.
    assertEquals(ZonedDateTime.of(2021, 3, 1, 0, 0, 0, 0, zone), asked.first().first)
    assertEquals(ZonedDateTime.of(2021, 3, 8, 0, 0, 0, 0, zone), asked.first().second)
    // The gross sales of 1250 and the 3 sales are passed through from the aggregate unchanged.
    // With no reports for the other types, top items and chart fall back to their NoSales objects.
    assertEquals(1250L, report.salesSummaryReport.salesSummary.grossSales!!.amount)
    assertEquals(3L, report.salesSummaryReport.salesSummary.numSales)
    assertSame(NoSalesTopItemsReport, report.topItemsReport)
    assertSame(NoSalesChartReport, report.salesChartReport)

    // With no aggregate the store answers with no reports at all, and the whole result becomes
    // NoSalesReport.
    aggregate = null
    assertEquals(Success(NoSalesReport), repository.salesReport(march, false).blockingGet())
  }
}
