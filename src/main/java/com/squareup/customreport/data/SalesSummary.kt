package com.squareup.customreport.data

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/** The sales totals of a range; a money left null had no section in the report. */
@Parcelize
data class SalesSummary(
  val grossSales: Money?,
  val itemGrossSales: Money?,
  val surchargeMoney: Money?,
  val numSales: Long,
  val avgSale: Money?,
  val netSales: Money?,
  val refundedSales: Money?,
  val discounts: Money?,
  val taxes: Money?,
  val tips: Money?,
  val giftCardSales: Money?,
  val roundingMoney: Money?,
  val additionalRevenue: Money?,
  val totalMoney: Money?
) : Parcelable
