/*
 * Parcelable state holding the device and buyer locales and which tip step is showing.
 */
package com.squareup.ui.buyer.tip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
internal data class BillTipState(
  val deviceLocale: Locale,
  val buyerLocale: Locale,
  val screenState: BillTipScreenState
) : Parcelable
