package com.squareup.ui.buyer.signature

/** How the buyer left the signature screen. */
sealed class BillSignatureOutput {
  /** The signature is on the payment. */
  object SubmitSignature : BillSignatureOutput()

  object ExitSignature : BillSignatureOutput()

  /** The buyer asked to read the merchant's refund policy. */
  data class ShowRefundPolicy(
    val title: String,
    val refundPolicy: String
  ) : BillSignatureOutput()
}
