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
) : Parcelable
