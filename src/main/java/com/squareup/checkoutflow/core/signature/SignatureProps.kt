package com.squareup.checkoutflow.core.signature

import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.ui.model.resources.TextModel
import java.util.Locale

/**
 * What the signature screen asks the buyer to sign for.
 *
 * @param amount what the card is charged, before any tip.
 * @param agreement the card agreement shown under the signature.
 * @param showSignatureInput false when the card was keyed in and the buyer is not there to sign.
 */
data class SignatureProps(
  val buyerLocale: Locale,
  val amount: Money,
  val tipOnSigConfig: TipOnSigConfig,
  val agreement: TextModel<CharSequence>,
  val showSignatureInput: Boolean,
  val autoGratuity: AutoGratuity,
  val discount: CardLinkedDiscountedAmount
) {
  /** Whether the buyer picks a tip on the signature screen. */
  sealed class TipOnSigConfig {
    /** The buyer picks one of [tipOptions], or a custom tip as [customTipConfig] allows. */
    data class ShowTipSelectionOnSig(
      val tipOptions: List<TipOption>,
      val customTipConfig: CustomTipConfig
    ) : TipOnSigConfig() {
      sealed class CustomTipConfig {
        /** A custom tip of up to [customTipMaxMoney]. */
        data class ShowCustomTip(val customTipMaxMoney: Money) : CustomTipConfig()

        object NoCustomTip : CustomTipConfig()
      }
    }

    /** The tip is settled already: [tipSelection] is shown as it is. */
    data class NoTipSelectionOnSig(val tipSelection: TipSelection) : TipOnSigConfig()
  }
}
