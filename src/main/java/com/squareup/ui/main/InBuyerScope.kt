package com.squareup.ui.main

import com.squareup.ui.buyer.BuyerScope

/** A screen of the buyer flow, in the scope of its [buyerPath]. */
abstract class InBuyerScope(@JvmField val buyerPath: BuyerScope) : RegisterTreeKey() {
  override fun getParentKey(): Any = buyerPath
}
