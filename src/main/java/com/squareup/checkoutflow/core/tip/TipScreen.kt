/*
 * Describes the tip prompt shown to the buyer: the amounts, locale, title text and tip options to
 * display. Buyer actions are reported back through the onEvent callback. The companion's KEY
 * identifies this screen in the legacy container, and isTipScreen checks a container key against
 * it.
 */
package com.squareup.checkoutflow.core.tip

import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Percentage
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import java.util.Locale

/**
 * Asks the customer to add or modify a tip.
 */
data class TipScreen(
  val currencyCode: CurrencyCode,
  val totalAmount: Money,
  val hasAutoGratuity: Boolean,
  val isUsingCustomTip: Boolean,
  val buyerLocale: Locale,
  val title: TextModel<CharSequence>,
  val subtitle: TextModel<CharSequence>?,
  val tipOptions: List<TipOption>,
  val onEvent: (Event) -> Unit
) : LayerRendering, TipRendering {
  /**
   * These are the events the view sends through onEvent: a chosen preset tip, or a request for
   * custom tip entry, exit or a language change.
   */
  sealed class Event {
    /**
     * Carries the selected tip amount, and percentage may be null.
     */
    data class TipSelected(
      var money: Money,
      var percentage: Percentage?
    ) : Event()
    object CustomTipClicked : Event()
    object ExitTipClicked : Event()
    object BuyerLanguageClicked : Event()
  }

  companion object {
    const val SHOWN = "Shown TipScreen"
    @JvmStatic val KEY: Screen.Key<TipScreen, Nothing> = TipScreen::class.asLegacyScreenKey()

    /**
     * Returns false for any key that is not a WorkflowTreeKey, since the safe cast yields null and
     * null never equals KEY.
     */
    @JvmStatic fun isTipScreen(key: ContainerTreeKey): Boolean {
      val workflowTreeKey = key as? WorkflowTreeKey
      return workflowTreeKey?.screenKey == KEY
    }
  }
}
