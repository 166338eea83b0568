package com.squareup.tenderpayment

import android.os.Parcelable
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import kotlinx.parcelize.Parcelize

/**
 * How a checkout takes its tender: the options offered and the step it starts at.
 *
 * @param canShowTenderSelectionScreen false when the checkout may only go straight to buyer
 * checkout or keyed card entry.
 * @param invoicingSupported whether the invoice tender can be taken here.
 */
@Parcelize
data class TenderPaymentConfig(
  val tenderOptionLists: TenderOptionLists,
  val startAtStep: StartAtStep,
  val canShowTenderSelectionScreen: Boolean = true,
  val invoicingSupported: Boolean = true
) : Parcelable {

  enum class StartAtStep {
    /** Tender selection, or buyer checkout when the seller has made that the default. */
    DEFAULT,
    BUYER_CHECKOUT,
    /** Buyer checkout, at its payment prompt. */
    PAYMENT_PROMPT,
    MANUAL_CARD_ENTRY
  }
}
