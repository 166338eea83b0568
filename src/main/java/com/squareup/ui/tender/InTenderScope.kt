package com.squareup.ui.tender

import com.squareup.ui.main.RegisterTreeKey

/** A screen of the legacy tender flow, under [TenderScope]. */
abstract class InTenderScope : RegisterTreeKey() {
  override fun getParentKey(): Any = TenderScope.INSTANCE
}
