/*
 * Converts reporting API CustomReport protos into the custom report data models. An aggregate
 * becomes a SalesSummary, optionally paired with a comparison summary. Nested sub_reports become a
 * category, item and variation tree sorted by gross sales. Single rows become discount, payment
 * method or chart entries. The tree builders call one another one level down per sub_report, so
 * each level expects its rows grouped by category, item or variation in turn.
 */
package com.squareup.customreport.data.util

import com.squareup.customreport.data.ChartedSale
import com.squareup.customreport.data.NoSalesSummaryReport
import com.squareup.customreport.data.SalesDiscount
import com.squareup.customreport.data.SalesItem
import com.squareup.customreport.data.SalesPaymentMethod
import com.squareup.customreport.data.SalesSummary
import com.squareup.customreport.data.SalesSummaryReport
import com.squareup.customreport.data.WithSalesSummaryReport
import com.squareup.protos.beemo.api.v3.reporting.Aggregate
import com.squareup.protos.beemo.api.v3.reporting.CustomReport
import com.squareup.protos.beemo.api.v3.reporting.GroupByType
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue
import com.squareup.protos.beemo.translation_types.NameOrTranslationType
import com.squareup.protos.common.Money
import com.squareup.util.Percentage
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * Translates a CustomReport containing a reporting API response into both a SalesSummaryReport and
 * a comparison SalesSummaryReport, if given.
 */
fun CustomReport?.toSalesSummary(
  comparisonReport: CustomReport? = null
): SalesSummaryReport {
  // When the receiver is null or has no aggregate, the result is NoSalesSummaryReport whatever
  // comparisonReport holds.
  this?.aggregate?.let { aggregate ->
    // The comparison summary stays null when the comparison report has no aggregate
    return WithSalesSummaryReport(
        aggregate.toSalesSummary(),
        comparisonReport?.aggregate?.toSalesSummary()
    )
  }
  return NoSalesSummaryReport
}

/**
 * Sales fields come from aggregate.sales, net fields from aggregate.net, and refundedSales from
 * refunds. A missing sub-message leaves its Money fields null, while numSales falls back to 0
 * instead.
 */
private fun Aggregate.toSalesSummary(): SalesSummary {
  return SalesSummary(
      grossSales = sales?.gross_sales_money,
      itemGrossSales = sales?.item_gross_sales_money,
      surchargeMoney = sales?.surcharge_money,
      numSales = sales?.transaction_count ?: 0L,
      avgSale = sales?.average_gross_sales_money,

      netSales = net?.net_sales_money,
      refundedSales = refunds?.gross_sales_money,
      discounts = net?.discount_money,
      taxes = net?.tax_money,
      tips = net?.tip_money,
      giftCardSales = net?.gift_card_net_sales_money,
      roundingMoney = net?.swedish_rounding_money,
      additionalRevenue = net?.credit_money,
      totalMoney = net?.total_sales_money
  )
}

/**
 * Sort by item_category.gross_sales_money descending
 */
fun CustomReport.toCategoryRollups(): SalesItem {
  // The top-level name comes from reporting_group_value rather than group_by_value, and a null
  // sub_report yields no children. Children are ordered by amount descending: categories with 500,
  // 1200 and 300 come out as 1200, 500, 300.
  return SalesItem(
      name = NameOrTranslationType.Builder().name(reporting_group_value?.reporting_group_name?.name)
          .build(),
      grossSales = aggregate.sales.gross_sales_money,
      count = aggregate.sales.item_count.toLong(),
      subItems = sub_report?.map { it.toSalesCategory() }
          ?.sortedByDescending { it.grossSales.amount } ?: emptyList())
}

/**
 * Sort by item.gross_sales_money descending
 */
fun CustomReport.toSalesCategory(): SalesItem {
  // Each child report is turned into an item through toSalesItem and sorted by gross sales amount,
  // largest first.
  return SalesItem(
      name = group_by_value.item_category.name_or_translation_type,
      grossSales = aggregate.sales.gross_sales_money,
      count = aggregate.sales.item_count.toLong(),
      subItems = sub_report?.map { it.toSalesItem() }
          ?.sortedByDescending { it.grossSales.amount }
          ?: emptyList()
  )
}

fun CustomReport.toSalesItem(): SalesItem {
  // This is the same shape one level down, where the children become item variations.
  return SalesItem(
      name = group_by_value.item.name_or_translation_type,
      grossSales = aggregate.sales.gross_sales_money,
      count = aggregate.sales.item_count.toLong(),
      subItems = sub_report?.map { it.toSalesItemVariation() }
          ?.sortedByDescending { it.grossSales.amount }
          ?: emptyList()
  )
}

fun CustomReport.toSalesItemVariation(): SalesItem {
  // Variations are leaves, so any sub_report on this row is ignored.
  return SalesItem(
      name = group_by_value.item_variation.name_or_translation_type,
      grossSales = aggregate.sales.gross_sales_money,
      count = aggregate.sales.item_count.toLong(),
      subItems = emptyList()
  )
}

fun CustomReport.toSalesDiscount(): SalesDiscount {
  // The discount count from the proto is widened to Long for the model.
  return SalesDiscount(
      name = group_by_value.discount.name_or_translation_type,
      discountMoney = aggregate.sales.discount_money,
      count = aggregate.sales.discount_count.toLong()
  )
}

fun CustomReport.toSalesPaymentMethod(
  totalCollectedMoney: Money
): SalesPaymentMethod {
  // The percentage is this row's share of the given total: 2500 collected out of 10000 gives a
  // rate of 0.25. A zero total gives a null percentage instead of a division by zero.
  return SalesPaymentMethod(
      paymentMethod = group_by_value.getPaymentMethod(),
      netCollected = aggregate.net.total_collected_money,
      percentage = if (totalCollectedMoney.amount == 0L) null
      else Percentage.fromRate(
          aggregate.net.total_collected_money.amount.toDouble() / totalCollectedMoney.amount.toDouble()
      )
  )
}

/**
 * Converts a CustomReport with a group_by_type of specifically HOUR_OF_DAY, DAY, DAY_OF_WEEK,
 * or MONTH into a ChartedSale.
 *
 * @param zoneId The time zone the transaction time is converted into
 * @throws IllegalArgumentException
 */
fun CustomReport.toChartedSale(zoneId: ZoneId): ChartedSale {
  when (group_by_type) {
    GroupByType.HOUR_OF_DAY,
    GroupByType.DAY,
    GroupByType.DAY_OF_WEEK,
    GroupByType.MONTH -> {
      // The bucket time is transaction_completed_at_ms read as epoch milliseconds and shown as a
      // local date-time in zoneId. The summary uses only this row's aggregate with no comparison,
      // so a row without an aggregate gets NoSalesSummaryReport.
      return ChartedSale(
          Instant.ofEpochMilli(group_by_value.transaction_completed_at_ms.toLong())
              .atZone(zoneId).toLocalDateTime(),
          this.toSalesSummary())
    }
    // Can only create chart data from time related GroupByTypes. Cannot handle others
    else -> {
      // Any other grouping, including a null group_by_type, fails here instead of producing a
      // chart point.
      throw IllegalArgumentException("Cannot create ChartedSale for given GroupByType: $group_by_type")
    }
  }

}

// Falls back to OTHER when no payment method is set
fun GroupByValue.getPaymentMethod(): GroupByValue.PaymentMethod =
  payment_method ?: GroupByValue.PaymentMethod.OTHER
