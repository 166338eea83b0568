/*
 * Immutable rendering for custom tip entry. It carries the currency, the pre-tip total and the
 * maximum tip, the buyer's locale, the title texts and the editable tip text. It also holds
 * callbacks for leaving the screen and for confirming the entered tip.
 */
package com.squareup.checkoutflow.core.tip

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.WorkflowEditableText
import java.util.Locale

/**
 * TipInputLayoutRunner dereferences totalAmount.amount and customTipMaxMoney.amount with !!, so
 * both must be set. It divides by the first to work out the tip percentage.
 */
data class TipInputScreen constructor(
  val currencyCode: CurrencyCode,
  val totalAmount: Money,
  val customTipMaxMoney: Money,
  val buyerLocale: Locale,
  val title: TextModel<CharSequence>,
  val subtitle: TextModel<CharSequence>?,
  val tipInput: WorkflowEditableText,
  val onExitCustomClicked: () -> Unit,
  val onInformationEntered: () -> Unit
) : LayerRendering, TipRendering {
  companion object {
    val KEY = TipInputScreen::class.asLegacyScreenKey()
  }
}
