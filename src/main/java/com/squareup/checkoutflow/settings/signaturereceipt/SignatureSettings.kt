package com.squareup.checkoutflow.settings.signaturereceipt

/**
 * The merchant's signature settings, gathered from the account status.
 *
 * @param merchantAlwaysSkipSignature the merchant never asks for a signature.
 * @param merchantCanAlwaysSkipSignature the merchant may turn signatures off altogether.
 * @param merchantOptedInToSkipSignaturesForSmallPayments no signature below
 * [skipSignatureMaxCents].
 * @param usePaperSignature buyers sign a printed receipt.
 * @param forPaperSignatureAlwaysPrintCustomerCopy a customer copy is printed with the receipt to
 * sign.
 * @param merchantIsAllowedToSkipSignaturesForSmallPayments the merchant's plan allows skipping
 * signatures for small payments.
 */
data class SignatureSettings(
  val merchantAlwaysSkipSignature: Boolean,
  val merchantCanAlwaysSkipSignature: Boolean,
  val merchantOptedInToSkipSignaturesForSmallPayments: Boolean,
  val usePaperSignature: Boolean,
  val forPaperSignatureAlwaysPrintCustomerCopy: Boolean,
  val paperReceiptTipType: PaperReceiptTipType,
  val merchantIsAllowedToSkipSignaturesForSmallPayments: Boolean,
  val forPaperSignaturePrintAdditionalAuthSlip: Boolean,
  val forPaperSignaturePrintItemizedAuthSlip: Boolean,
  val skipSignatureMaxCents: Long
) {
  /** How a printed receipt to sign asks for a tip. */
  enum class PaperReceiptTipType {
    TRADITIONAL,
    QUICK_TIP,
    GRATUITY_FREE
  }
}
