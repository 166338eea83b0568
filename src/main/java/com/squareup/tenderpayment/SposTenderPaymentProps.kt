package com.squareup.tenderpayment

import com.squareup.buyercheckout.BuyerCheckoutSettings

/**
 * Props for POS tender
 */
sealed class SposTenderPaymentProps {
  /**
   * Every variant carries it, so callers can read the shared props without matching on the
   * variant; only DefaultToBuyerCheckout adds settings.
   */
  abstract val tenderPaymentProps: TenderPaymentProps

  /**
   * Starts with the buyer checkout flow.
   */
  data class DefaultToBuyerCheckout(
    val settings: BuyerCheckoutSettings,
    override val tenderPaymentProps: TenderPaymentProps
  ) : SposTenderPaymentProps()

  /**
   * Starts with tender selection.
   */
  data class DefaultToTenderSelection(
    override val tenderPaymentProps: TenderPaymentProps
  ) : SposTenderPaymentProps()

  /**
   * Starts with manual card entry.
   */
  data class DefaultToManualCardEntry(
    override val tenderPaymentProps: TenderPaymentProps
  ) : SposTenderPaymentProps()
}
