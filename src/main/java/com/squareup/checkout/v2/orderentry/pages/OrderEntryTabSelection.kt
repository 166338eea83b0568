package com.squareup.checkout.v2.orderentry.pages

import android.os.Parcelable
import com.squareup.checkout.v2.data.pages.model.OrderEntryTab
import kotlinx.parcelize.Parcelize

sealed class OrderEntryTabSelection : Parcelable {
  @Parcelize
  object NoTabSelection : OrderEntryTabSelection()

  @Parcelize
  data class SelectingTab(val tab: OrderEntryTab) : OrderEntryTabSelection()

  @Parcelize
  data class TabIsSelected(val tab: OrderEntryTab) : OrderEntryTabSelection()
}
