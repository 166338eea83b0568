/*
 * Gathers the order entry page inputs into one immutable data class, and only the device format
 * and cart data lack a default.
 */
package com.squareup.checkout.v2.orderentry.pages

import com.squareup.checkout.v2.common.EditModeState
import com.squareup.checkout.v2.data.cart.model.CartData
import com.squareup.checkout.v2.data.common.model.DeviceFormat
import com.squareup.checkout.v2.data.customer.model.CustomerData
import com.squareup.checkout.v2.data.pages.model.FavoritesPage
import com.squareup.checkout.v2.data.pages.model.FavoritesPageMember
import com.squareup.checkout.v2.data.pages.model.OrderEntryTabs

/**
 * The defaults mean no customer, no favorites pages, no grabbed tile, no tab selection, not adding
 * a page and edit mode disabled, and copy() changes single fields.
 */
data class OrderEntryPagesProps(
  val deviceFormat: DeviceFormat,
  val cartData: CartData,
  val customerData: CustomerData = CustomerData.NoCustomer,
  val favoritesPages: List<FavoritesPage> = listOf(),
  val grabbedFavoritesTile: FavoritesPageMember? = null,
  val tabs: OrderEntryTabs = OrderEntryTabs(),
  val tabSelection: OrderEntryTabSelection = OrderEntryTabSelection.NoTabSelection,
  val isAddingPage: Boolean = false,
  val editModeState: EditModeState = EditModeState.EditModeDisabled,
)
