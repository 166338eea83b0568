/*
 * Supplies, as a Flow, the tab to treat as the default.
 */
package com.squareup.checkout.v2.home

import com.squareup.checkout.v2.data.pages.model.OrderEntryTab
import kotlinx.coroutines.flow.Flow

interface TabsConfiguration {
  fun defaultTab(): Flow<OrderEntryTab>
}
