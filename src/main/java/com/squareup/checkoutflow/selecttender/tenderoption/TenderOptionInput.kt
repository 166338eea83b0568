package com.squareup.checkoutflow.selecttender.tenderoption

import android.os.Parcelable
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/**
 * What the workflow of a selected [UpdatedTenderOption] is started with.
 *
 * @param amount the amount this tender is to collect.
 * @param isSplitTender true when the bill is split over several tenders.
 * @param cart the bill's cart as it stands.
 */
@Parcelize
data class TenderOptionInput(
  val amount: Money,
  val isSplitTender: Boolean,
  val cart: Cart
) : Parcelable
