package com.squareup.customreport.data

import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneDay
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneMonth
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomOneWeek
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomRange
import com.squareup.customreport.data.RangeSelection.CustomRangeSelection.CustomThreeMonths
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByDayOfWeek
import com.squareup.customreport.data.SalesReportType.Charted.SalesByHourOfDay
import com.squareup.customreport.data.SalesReportType.Charted.SalesByMonth
import com.squareup.customreport.data.util.getReportsByGroupType
import com.squareup.customreport.data.util.toCategoryRollups
import com.squareup.customreport.data.util.toSalesCategory
import com.squareup.customreport.data.util.toSalesDiscount
import com.squareup.customreport.data.util.toSalesItem
import com.squareup.customreport.data.util.toSalesPaymentMethod
import com.squareup.protos.beemo.api.v3.reporting.CustomReport
import com.squareup.protos.beemo.api.v3.reporting.CustomReportResponse
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.beemo.translation_types.TranslationType
import org.threeten.bp.temporal.ChronoUnit

/** @return the response for the aggregate report request. */
private fun CustomReportResponse.getAggregateReport(): CustomReport? {
  // The aggregate report is the one grouped by NONE. Returns null when the response has none.
  return getReportsByGroupType(GroupByType.NONE).firstOrNull()
}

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
      // Both counts include the end date. The same date gives 1 day, and Monday to Sunday gives 7.
      // Jan 1 to Mar 31 gives 2 + 1 = 3 months, so it is charted by day. Jan 1 to Apr 1 gives 4
      // months, so it is charted by month.
      val daysBetween = startDate.until(endDate, ChronoUnit.DAYS) + 1
      val monthsBetween = startDate.until(endDate, ChronoUnit.MONTHS) + 1
      // Day counts are checked before months, so ranges of up to 7 days never reach the month
      // rule.
      when {
        daysBetween == 1L -> SalesByHourOfDay
        daysBetween in 2..7 -> SalesByDayOfWeek
        monthsBetween > 3 -> SalesByMonth
        else -> SalesByDay
      }
    }
  }
}

internal fun CustomReportResponse.discountResult(): SalesDiscountsReport {
  // NO_DISCOUNT rows are dropped, and the rest are sorted ascending by amount.
  val discounts = getReportsByGroupType(GroupByType.DISCOUNT)
      .map { it.toSalesDiscount() }
      .filter { it.name.translation_type != TranslationType.NO_DISCOUNT }
      .sortedBy { it.discountMoney.amount }
  return if (discounts.isEmpty()) NoSalesDiscountsReport
  else WithSalesDiscountsReport(discounts)
}

internal fun CustomReportResponse.topItemsResult(): SalesTopItemsReport {
  val items = getReportsByGroupType(GroupByType.ITEM)
      .map { it.toSalesItem() }
      .sortedByDescending { it.grossSales.amount }
  return if (items.isEmpty()) NoSalesTopItemsReport
  else WithSalesTopItemsReport(items)
}

internal fun CustomReportResponse.categoryRollupsResult(): SalesCategoryRollupsReport {
  // A missing aggregate report, a null sub_report and an empty sub_report all give
  // NoSalesCategoryRollupsReport.
  return getAggregateReport()
      ?.sub_report
      ?.map { it.toCategoryRollups() }
      ?.sortedByDescending { it.grossSales.amount }
          ?.ifEmpty { null }
      ?.let { WithSalesCategoryRollupsReport(it) }
      ?: NoSalesCategoryRollupsReport
}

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
  // The collected total and sub-reports are required. The fee and net sales totals may still be
  // null.
  return if (aggregateReport == null || totalCollectedTotal == null || aggregateReport.sub_report == null) {
    NoSalesPaymentMethodsReport
  } else {
    val paymentMethods = aggregateReport
        .sub_report
        .map { it.toSalesPaymentMethod(totalCollectedTotal) }
        .sortedByDescending { it.netCollected.amount }
    val feeTotal = aggregateReport.aggregate?.net?.processing_fee_money
    WithSalesPaymentMethodsReport(
        paymentMethods = paymentMethods,
        feeTotal = feeTotal,
        collectedTotal = totalCollectedTotal,
        netSalesTotal = aggregateReport.aggregate?.net?.net_total_money
    )
  }
}
