package com.squareup.checkoutflow.selecttender.tenderoption

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The options of the select method screen: [primaryTenders] are listed on the screen itself,
 * [secondaryTenders] behind its "more payment options" row.
 */
@Parcelize
data class TenderOptionLists(
  val primaryTenders: List<TenderOption>,
  val secondaryTenders: List<TenderOption>
) : Parcelable {
  /** The same lists, under the names the select method screen reads them by. */
  val primaryOptions: List<TenderOption> get() = primaryTenders
  val secondaryOptions: List<TenderOption> get() = secondaryTenders
}
