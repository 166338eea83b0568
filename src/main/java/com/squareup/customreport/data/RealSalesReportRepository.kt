/*
 * Builds the sales report shown to the user by sending one remote custom-report request per
 * section and combining the answers. `salesReport` starts the summary, chart, discounts, top
 * categories, top items, category rollups and payment-method lookups together, then waits for all
 * of them before producing one result. The summary and chart sections send a second request for a
 * comparison period when a comparison range is set. Every request is routed through
 * `customReportResponse`, which turns the config's start and end into zoned times. The extension
 * functions at the end convert raw responses into sorted section models, or into an empty variant
 * when there is nothing to show.
 */
package com.squareup.customreport.data

import com.squareup.customreport.data.ComparisonRange.NoComparison
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneDay
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneMonth
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneWeek
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomRange
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomThreeMonths
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection
import com.squareup.customreport.data.SalesReportRepository.Result
import com.squareup.customreport.data.SalesReportRepository.Result.Failure
import com.squareup.customreport.data.SalesReportRepository.Result.Success
import com.squareup.customreport.data.SalesReportType.Aggregate
import com.squareup.customreport.data.SalesReportType.CategoryRollupSales
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDayOfWeek
import com.squareup.customreport.data.SalesReportType.Charted.SalesByHourOfDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByMonth
import com.squareup.customreport.data.SalesReportType.Discounts
import com.squareup.customreport.data.SalesReportType.ItemCategorySales
import com.squareup.customreport.data.SalesReportType.ItemSales
import com.squareup.customreport.data.SalesReportType.ItemWithMeasurementUnitSales
import com.squareup.customreport.data.SalesReportType.PaymentMethods
import com.squareup.customreport.data.service.RemoteCustomReportStore
import com.squareup.customreport.data.util.comparisonConfig
import com.squareup.customreport.data.util.endDateTime
import com.squareup.customreport.data.util.getReportsByGroupType
import com.squareup.customreport.data.util.startDateTime
import com.squareup.customreport.data.util.toCategoryRollups
import com.squareup.customreport.data.util.toSalesCategory
import com.squareup.customreport.data.util.toSalesChartReport
import com.squareup.customreport.data.util.toSalesDiscount
import com.squareup.customreport.data.util.toSalesItem
import com.squareup.customreport.data.util.toSalesPaymentMethod
import com.squareup.customreport.data.util.toSalesSummary
import com.squareup.protos.beemo.api.v3.reporting.CustomReport
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.beemo.translation_types.TranslationType
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.time.CurrentTime
import com.squareup.time.CurrentTimeZone
import com.squareup.util.rx2.Singles
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

class RealSalesReportRepository @Inject constructor(
  private val currentTime: CurrentTime,
  private val currentTimeZone: CurrentTimeZone,
  private val remoteStore: RemoteCustomReportStore,
  private val features: Features
) : SalesReportRepository {
  override fun salesReport(
    reportConfig: ReportConfig,
    showCategoryRollups: Boolean
  ): Single<Result<SalesReport>> {
    // The seven Singles run independently and are zipped, so the map below runs once, after every
    // section has emitted.
    return Singles.zip(
      salesSummary(reportConfig),
      chartedSales(reportConfig),
      discounts(reportConfig),
      topCategories(reportConfig),
      topItems(reportConfig),
      categoryRollups(reportConfig, showCategoryRollups),
      paymentMethods(reportConfig)
    ).map { (
      salesSummary, chartedSales, discounts,
      topCategories, topItems, categoryRollups,
      paymentMethods
    ) ->
      when {
        // A complete report is built only when every section succeeded; a single failed section
        // fails the whole report.
        salesSummary is Success &&
          chartedSales is Success &&
          discounts is Success &&
          topCategories is Success &&
          topItems is Success &&
          categoryRollups is Success &&
          paymentMethods is Success
        -> {
          // Category rollups default to NoSalesCategoryRollupsReport when showCategoryRollups is
          // false, so that section never blocks success. When the summary reports no sales, the
          // whole result is NoSalesReport and the other sections' data is dropped.
          when (val salesSummaryResult = salesSummary.result) {
            is NoSalesSummaryReport -> Success(NoSalesReport)
            is WithSalesSummaryReport -> {
              Success(
                WithSalesReport(
                    reportDate = currentTime.zonedDateTime(),
                    salesSummaryReport = salesSummaryResult,
                    salesChartReport = chartedSales.result,
                    discountsReport = discounts.result,
                    topCategoriesReport = topCategories.result,
                    topItemsReport = topItems.result,
                    paymentMethodsReport = paymentMethods.result,
                    categoryRollupsReport = categoryRollups.result
                )
              )
            }
          }
        }
        // Failures are checked in this fixed order, so when several sections fail, only the first
        // one listed here is returned.
        salesSummary is Failure -> salesSummary
        chartedSales is Failure -> chartedSales
        discounts is Failure -> discounts
        topCategories is Failure -> topCategories
        topItems is Failure -> topItems
        categoryRollups is Failure -> categoryRollups
        paymentMethods is Failure -> paymentMethods
        else -> Failure("Not implemented")
      }
    }
  }

  /**
   * Without a comparison range this makes one aggregate request; otherwise it also requests a
   * comparison aggregate and merges both into one summary.
   */
  private fun salesSummary(reportConfig: ReportConfig): Single<Result<SalesSummaryReport>> {
    val report = salesSummaryResponse(reportConfig)
    if (reportConfig.comparisonRange is NoComparison) {
      return report.map { report ->
        when (report) {
          is ShowFailure -> Failure(report.toString())
          is HandleSuccess -> Success(report.response.getAggregateReport().toSalesSummary())
        }
      }
    }
    // The comparison window always ends at the current local date and time, whatever end the user
    // selected. This keeps the comparison limited to the part of the period that has already
    // happened.
    val startTime = reportConfig.startTime
    val endTime = currentTime.localTime()
    val endDate = currentTime.localDate()
    // A report starting today after the current time is compared from the current time instead.
    val isComparisonEndTimeValid =
      reportConfig.startDate == endDate && startTime > endTime
    val comparisonReport =
      salesSummaryResponse(
        comparisonConfig(
          reportConfig = reportConfig.copy(
            endDate = endDate,
            startTime = if (isComparisonEndTimeValid) endTime else startTime,
            endTime = endTime
          )
        )
      )
    return Singles.zip(
      report, comparisonReport
    ).map { (reportSuccessOrFailure, comparisonReportSuccessOrFailure) ->
      when {
        // The main report's failure is checked first, so a failed comparison is reported only when
        // the main request succeeded.
        reportSuccessOrFailure !is HandleSuccess -> Failure(reportSuccessOrFailure.toString())
        comparisonReportSuccessOrFailure !is HandleSuccess ->
          Failure(comparisonReportSuccessOrFailure.toString())
        else -> {
          // `getAggregateReport` returns null when the response has no ungrouped report, and that
          // null is passed on to `toSalesSummary` as it is.
          val report = reportSuccessOrFailure.response.getAggregateReport()
          val comparisonReport = comparisonReportSuccessOrFailure.response.getAggregateReport()
          Success(report.toSalesSummary(comparisonReport))
        }
      }
    }
  }

  private fun salesSummaryResponse(
    reportConfig: ReportConfig
  ): Single<SuccessOrFailure<CustomReportResponse>> {
    return customReportResponse(reportConfig, Aggregate)
  }

  /**
   * The chart type is derived once and reused for the comparison request, so both responses use
   * the same time buckets and can be paired.
   */
  private fun chartedSales(reportConfig: ReportConfig): Single<Result<SalesChartReport>> {
    val chartedSalesReportType = reportConfig.getChartReportType()
    val report = customReportResponse(reportConfig, chartedSalesReportType)
    if (reportConfig.comparisonRange is NoComparison) {
      return report.map { report ->
        when (report) {
          is ShowFailure -> Failure(report.toString())
          is HandleSuccess -> Success(
            report.response.toSalesChartReport(
              zoneId = currentTimeZone.zoneId(),
              chartedSalesReportType = chartedSalesReportType,
              comparisonResponse = null
            )
          )
        }
      }
    }
    // Unlike the summary, the chart comparison passes the unmodified config to `comparisonConfig`,
    // so its end is not clipped to the current time.
    val comparisonReport = customReportResponse(
      comparisonConfig(reportConfig), chartedSalesReportType
    )
    return Singles.zip(
      report, comparisonReport
    ).map { (reportSuccessOrFailure, comparisonReportSuccessOrFailure) ->
      when {
        reportSuccessOrFailure !is HandleSuccess -> Failure(reportSuccessOrFailure.toString())
        comparisonReportSuccessOrFailure !is HandleSuccess ->
          Failure(comparisonReportSuccessOrFailure.toString())
        else -> Success(
          reportSuccessOrFailure.response.toSalesChartReport(
            zoneId = currentTimeZone.zoneId(),
            chartedSalesReportType = chartedSalesReportType,
            comparisonResponse = comparisonReportSuccessOrFailure.response
          )
        )
      }
    }
  }

  private fun topCategories(
    reportConfig: ReportConfig
  ): Single<Result<SalesTopCategoriesReport>> {
    // Each grouped section below follows one pattern: a failed request becomes a Failure carrying
    // the failure's text, and a successful one is converted by the matching response extension.
    return customReportResponse(
      reportConfig = reportConfig,
      salesReportType = ItemCategorySales
    ).map {
      when (it) {
        is ShowFailure -> Failure(it.toString())
        is HandleSuccess -> Success(it.response.topCategoriesResult())
      }
    }
  }

  private fun topItems(reportConfig: ReportConfig): Single<Result<SalesTopItemsReport>> {
    // The feature flag is read on every call, so the item report type can change between reports
    // without recreating the repository.
    val salesReportType =
      if (seeMeasurementUnit()) ItemWithMeasurementUnitSales else ItemSales
    return customReportResponse(reportConfig = reportConfig, salesReportType = salesReportType)
      .map {
        when (it) {
          is ShowFailure -> Failure(it.toString())
          is HandleSuccess -> Success(it.response.topItemsResult())
        }
      }
  }

  private fun categoryRollups(
    reportConfig: ReportConfig,
    showCategoryRollups: Boolean
  ): Single<Result<SalesCategoryRollupsReport>> {
    // When rollups are disabled, no network request is made and an empty success is returned right
    // away.
    if (!showCategoryRollups) return Single.just(Success(NoSalesCategoryRollupsReport))
    // Two requests run in sequence: first the reporting-group configs, then a category-rollup
    // report keyed by the id of the first config. If there are no configs, or the first one has no
    // id, the result is an empty success rather than a failure.
    return remoteStore.listReportingGroupConfig()
      .flatMap { reportingGroupConfig ->
        when (reportingGroupConfig) {
          is ShowFailure -> Single.just(Failure(reportingGroupConfig.toString()))
          is HandleSuccess -> {
            reportingGroupConfig.response.reporting_group_config.firstOrNull()?.id?.let {
              customReportResponse(
                reportConfig = reportConfig,
                salesReportType = CategoryRollupSales(it)
              ).map { customReportResponse ->
                when (customReportResponse) {
                  is ShowFailure -> Failure(customReportResponse.toString())
                  is HandleSuccess -> Success(customReportResponse.response.categoryRollupsResult())
                }
              }
            } ?: Single.just(Success(NoSalesCategoryRollupsReport))
          }
        }
      }
  }

  private fun seeMeasurementUnit() =
    features.isEnabled(Feature.REPORTS_SEE_MEASUREMENT_UNIT)

  private fun discounts(reportConfig: ReportConfig): Single<Result<SalesDiscountsReport>> {
    return customReportResponse(
      reportConfig = reportConfig,
      salesReportType = Discounts
    ).map {
      when (it) {
        is ShowFailure -> Failure(it.toString())
        is HandleSuccess -> Success(it.response.discountResult())
      }
    }
  }

  private fun paymentMethods(
    reportConfig: ReportConfig
  ): Single<Result<SalesPaymentMethodsReport>> {
    return customReportResponse(
      reportConfig = reportConfig,
      salesReportType = PaymentMethods
    ).map {
      when (it) {
        is ShowFailure -> Failure(it.toString())
        is HandleSuccess -> Success(it.response.paymentMethodsResult())
      }
    }
  }

  /**
   * Every section request goes through this method, so all sections share the same zone and device
   * and employee filters.
   */
  private fun customReportResponse(
    reportConfig: ReportConfig,
    salesReportType: SalesReportType
  ): Single<SuccessOrFailure<CustomReportResponse>> {
    // The zone is looked up on each call. `ZonedDateTime.of` reads the config's local date-times
    // as wall-clock times in that zone, moving any time that falls in a daylight-saving gap
    // forward.
    val zoneId = currentTimeZone.zoneId()
    val startDate = ZonedDateTime.of(
      reportConfig.startDateTime,
      zoneId
    )
    val endDate = ZonedDateTime.of(
      reportConfig.endDateTime,
      zoneId
    )
    return remoteStore.customReport(
      salesReportType = salesReportType,
      startDateTime = startDate,
      endDateTime = endDate,
      thisDeviceOnly = reportConfig.thisDeviceOnly,
      employeeFiltersSelection = reportConfig.employeeFiltersSelection
    )
  }
}

/** @return the response for the aggregate report request. */
private fun CustomReportResponse.getAggregateReport(): CustomReport? {
  // The aggregate is the first report grouped by NONE; the result is null when the response has
  // none.
  return getReportsByGroupType(GroupByType.NONE).firstOrNull()
}

/**
 * Preset and fixed custom ranges map directly to a chart bucket. Only a free CustomRange is
 * measured from its dates.
 */
fun ReportConfig.getChartReportType(): SalesReportType.Charted {
  return when (rangeSelection) {
    PresetRangeSelection.OneWeek,
    CustomOneWeek -> SalesByDayOfWeek
    PresetRangeSelection.OneDay,
    CustomOneDay -> SalesByHourOfDay
    PresetRangeSelection.OneMonth,
    PresetRangeSelection.ThreeMonths,
    CustomOneMonth,
    CustomThreeMonths -> SalesByDay
    PresetRangeSelection.OneYear -> SalesByMonth
    CustomRange -> {
      // Both counts are inclusive, so a single day counts as 1. Example: Jan 1 to Jan 7 gives 6 +
      // 1 = 7 days, which means by day of week.
      val daysBetween = startDate.until(endDate, ChronoUnit.DAYS) + 1
      val monthsBetween = startDate.until(endDate, ChronoUnit.MONTHS) + 1
      // The day checks run before the month check. Example: Jan 1 to Apr 15 gives 3 + 1 = 4
      // months, which means by month; Jan 1 to Mar 31 gives 2 + 1 = 3 months, which means by day.
      when {
        daysBetween == 1L -> SalesByHourOfDay
        daysBetween in 2..7 -> SalesByDayOfWeek
        monthsBetween > 3 -> SalesByMonth
        else -> SalesByDay
      }
    }
  }
}

/**
 * Rows translated as NO_DISCOUNT are dropped before sorting. The rest are sorted by discount
 * amount in ascending order. If nothing is left, the result is the empty variant.
 */
internal fun CustomReportResponse.discountResult(): SalesDiscountsReport {
  val discounts = getReportsByGroupType(GroupByType.DISCOUNT)
      .map { it.toSalesDiscount() }
      .filter { it.name.translation_type != TranslationType.NO_DISCOUNT }
      .sortedBy { it.discountMoney.amount }
  return if (discounts.isEmpty()) NoSalesDiscountsReport
  else WithSalesDiscountsReport(discounts)
}

/**
 * Items are sorted by gross sales, highest first. An empty item list gives the empty variant.
 */
internal fun CustomReportResponse.topItemsResult(): SalesTopItemsReport {
  val items = getReportsByGroupType(GroupByType.ITEM)
      .map { it.toSalesItem() }
      .sortedByDescending { it.grossSales.amount }
  return if (items.isEmpty()) NoSalesTopItemsReport
  else WithSalesTopItemsReport(items)
}

/**
 * Rollups come from the sub-reports of the aggregate report, sorted by gross sales, highest first.
 * `ifEmpty { null }` sends an empty list to the same empty variant as a missing aggregate or
 * sub-report list.
 */
internal fun CustomReportResponse.categoryRollupsResult(): SalesCategoryRollupsReport {
  return getAggregateReport()
      ?.sub_report
      ?.map { it.toCategoryRollups() }
      ?.sortedByDescending { it.grossSales.amount }
          ?.ifEmpty { null }
      ?.let { WithSalesCategoryRollupsReport(it) }
      ?: NoSalesCategoryRollupsReport
}

/**
 * Categories are sorted by gross sales, highest first. An empty category list gives the empty
 * variant.
 */
internal fun CustomReportResponse.topCategoriesResult(): SalesTopCategoriesReport {
  val categories = getReportsByGroupType(GroupByType.ITEM_CATEGORY)
      .map { it.toSalesCategory() }
      .sortedByDescending { it.grossSales.amount }
  return if (categories.isEmpty()) NoSalesTopCategoriesReport
  else WithSalesTopCategoriesReport(categories)
}

internal fun CustomReportResponse.paymentMethodsResult(): SalesPaymentMethodsReport {
  val aggregateReport = getAggregateReport()
  val totalCollectedTotal = aggregateReport
      ?.aggregate
      ?.net
      ?.total_collected_money
  // All three values are required: the aggregate report, its net total collected, and its
  // sub-reports. If any of them is missing, there is no payment-method report.
  return if (aggregateReport == null || totalCollectedTotal == null || aggregateReport.sub_report == null) {
    NoSalesPaymentMethodsReport
  } else {
    // Each sub-report is one payment method and is converted using the overall total collected.
    // The methods are then sorted by net collected, highest first.
    val paymentMethods = aggregateReport
        .sub_report
        .map { it.toSalesPaymentMethod(totalCollectedTotal) }
        .sortedByDescending { it.netCollected.amount }
    // The fee total and net sales total are optional and may be null inside a report that
    // otherwise has data.
    val feeTotal = aggregateReport.aggregate?.net?.processing_fee_money
    WithSalesPaymentMethodsReport(
        paymentMethods = paymentMethods,
        feeTotal = feeTotal,
        collectedTotal = totalCollectedTotal,
        netSalesTotal = aggregateReport.aggregate?.net?.net_total_money
    )
  }
}
