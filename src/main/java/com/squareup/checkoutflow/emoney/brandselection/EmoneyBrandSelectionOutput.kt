package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.checkoutflow.emoney.EmoneyBrand

/** What the buyer did on the brand selection screen. */
sealed class EmoneyBrandSelectionOutput {
  data class SelectBrand(val brand: EmoneyBrand) : EmoneyBrandSelectionOutput()

  object CheckBalance : EmoneyBrandSelectionOutput()

  object Cancel : EmoneyBrandSelectionOutput()
}
