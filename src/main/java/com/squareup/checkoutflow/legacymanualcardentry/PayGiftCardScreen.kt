package com.squareup.checkoutflow.legacymanualcardentry

import com.squareup.container.ContainerTreeKey
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.tender.TenderScope
import dagger.Subcomponent

/** The seller swipes, scans or keys in a gift card for the amount due, in [tenderScope]. */
class PayGiftCardScreen(@JvmField val tenderScope: TenderScope) : RegisterTreeKey() {
  override fun getParentKey(): Any = tenderScope

  @Subcomponent
  interface Component

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { PayGiftCardScreen(TenderScope.INSTANCE) }
  }
}
