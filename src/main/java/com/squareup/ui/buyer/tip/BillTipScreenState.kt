/*
 * The two parcelable steps of the bill tip flow: picking a language or picking a tip.
 */
package com.squareup.ui.buyer.tip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class BillTipScreenState : Parcelable {
  @Parcelize object LanguageSelection : BillTipScreenState()
  @Parcelize object SelectTip : BillTipScreenState()
}
