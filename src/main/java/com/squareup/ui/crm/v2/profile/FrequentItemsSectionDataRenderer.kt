package com.squareup.ui.crm.v2.profile

import com.squareup.protos.client.rolodex.Contact
import javax.inject.Inject

/** Picks the items the customer buys most for the profile's frequent-items section. */
class FrequentItemsSectionDataRenderer @Inject constructor() {
  fun generateViewData(contact: Contact): FrequentItemsSectionView.ViewData {
    val items = contact.buyer_summary?.frequent_items.orEmpty()
    return FrequentItemsSectionView.ViewData(items.take(MAX_ITEMS_SHOWN), items.size > MAX_ITEMS_SHOWN)
  }

  companion object {
    const val MAX_ITEMS_SHOWN = 3
  }
}
