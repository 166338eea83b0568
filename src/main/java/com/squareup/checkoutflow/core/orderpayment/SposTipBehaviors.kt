package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipEnabled

/**
 * Where a payment asks the buyer for a tip, as far as each step knows: the merchant's settings
 * first, then the tender chosen, then the approved payment.
 */
sealed class SposTipBehavior {
  /** What the merchant's tip settings alone say. */
  sealed class TipSettingsBehavior : SposTipBehavior() {
    object TipSettingDisabled : TipSettingsBehavior()

    /** Tips are on; the tender chosen decides. */
    data class RecalculateWithTender(val tipsEnabled: TipEnabled) : TipSettingsBehavior()
  }

  /** What the chosen tender says. */
  sealed class ConfirmTenderSelectedTipBehavior : SposTipBehavior() {
    data class PreAuthTipScreen(val tipsEnabled: TipEnabled) : ConfirmTenderSelectedTipBehavior()

    /** A tip after approval, whose screen the approved payment decides. */
    data class RecalculateAfterPaymentApproved(
      val tenderOption: TenderOption,
      val tipsEnabled: TipEnabled
    ) : ConfirmTenderSelectedTipBehavior()

    object TipNotApplicableForTender : ConfirmTenderSelectedTipBehavior()
  }

  /** What the approved payment says. */
  sealed class PaymentApprovedTipBehavior : SposTipBehavior() {
    data class StandalonePostAuthTipScreen(val tipsEnabled: TipEnabled) : PaymentApprovedTipBehavior()

    data class TipOnSignatureScreen(val tipsEnabled: TipEnabled) : PaymentApprovedTipBehavior()

    object TipNotApplicableForPayment : PaymentApprovedTipBehavior()
  }

  companion object {
    fun from(tipConfiguration: TipConfiguration): TipSettingsBehavior = when (tipConfiguration) {
      TipConfiguration.TipDisabled -> TipSettingsBehavior.TipSettingDisabled
      is TipEnabled -> TipSettingsBehavior.RecalculateWithTender(tipConfiguration)
    }
  }
}
