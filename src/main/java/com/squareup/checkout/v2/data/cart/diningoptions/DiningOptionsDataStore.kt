package com.squareup.checkout.v2.data.cart.diningoptions

import com.squareup.checkout.v2.data.cart.diningoptions.model.DiningOptionItem
import com.squareup.checkout.v2.data.cart.diningoptions.model.DiningOptionsData
import kotlinx.coroutines.flow.Flow
import shadow.mortar.Scoped

interface DiningOptionsDataStore : Scoped {

  /**
   * Emits the [DiningOptionsData] of the current sale.
   */
  val diningOptionsData: Flow<DiningOptionsData>

  /**
   * Sets the dining option for the current sale.
   */
  fun setCurrentDiningOption(option: DiningOptionItem)

  /**
   * Read synchronously, so it gives a snapshot; use diningOptionsData to follow changes.
   */
  val currentDiningOptionIndex: Int
}
