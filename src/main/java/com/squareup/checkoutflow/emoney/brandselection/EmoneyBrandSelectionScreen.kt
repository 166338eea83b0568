/*
 * Holds what the e-money brand selection layer renders: the amount, one row per brand with a
 * string ID and an enabled flag, callbacks for back and for checking the balance, and whether
 * tapping a brand is accepted.
 */
package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class EmoneyBrandSelectionScreen(
  val money: Money,
  val brands: List<EmoneyBrandRow>,
  val onBackPressed: (Unit) -> Unit,
  val onCheckBalance: (Unit) -> Unit,
  val brandSelection: BrandSelection
) : LayerRendering {
  companion object {
    val KEY: Screen.Key<*, *> = EmoneyBrandSelectionScreen::class.asLegacyScreenKey()
  }

  data class EmoneyBrandRow(
    val stringID: Int,
    val enabled: Boolean,
    val brand: EmoneyBrand
  )

  /**
   * Disabled carries no callback, which turns off selection for every row at once, apart from each
   * row's own flag; Enabled passes the chosen brand to onSelect.
   */
  sealed class BrandSelection {
    object Disabled : BrandSelection()
    data class Enabled(val onSelect: (EmoneyBrand) -> Unit) : BrandSelection()
  }
}
