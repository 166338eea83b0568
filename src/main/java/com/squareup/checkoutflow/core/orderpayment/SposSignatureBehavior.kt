/*
 * Works out, one step at a time, whether a payment will ask for a signature. from turns the
 * merchant's signature setting into a SignatureSettingsBehavior. When signatures are on,
 * withTender re-evaluates that behavior once a tender is chosen. When that yields
 * SignatureNotCurrentlyRequiredForPayment, recalculateWithApprovedPayment evaluates it again using
 * the approved payment's entry method, gift card brand and smart reader request. Both paths go
 * through getSposSignatureBehavior, which maps the entry method for SignatureDeterminer and lets
 * gift card tenders skip signing outright.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.SposSignatureBehavior.ConfirmTenderSelectedSignatureBehavior
import com.squareup.checkoutflow.core.orderpayment.SposSignatureBehavior.ConfirmTenderSelectedSignatureBehavior.SignatureNotCurrentlyRequiredForPayment
import com.squareup.checkoutflow.core.orderpayment.TenderOption.CardPresent
import com.squareup.checkoutflow.core.orderpayment.TenderOption.ManualCardEntry
import com.squareup.checkoutflow.core.orderpayment.TenderOption.ManualGiftCardEntry
import com.squareup.checkoutflow.core.orderpayment.TenderOption.SwipedCard
import com.squareup.checkoutflow.core.orderpayment.TenderOption.SwipedGiftCard
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration.SignatureEnabled
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.payment.Card.Brand.SQUARE_GIFT_CARD
import com.squareup.sdk.reader2.payment.CardPaymentDetails
import com.squareup.sdk.reader2.payment.CardPaymentDetails.EntryMethod.KEYED
import com.squareup.sdk.reader2.payment.CardPaymentDetails.EntryMethod.SWIPED
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.signature.SignatureDeterminer
import com.squareup.signature.SignatureDeterminer.CardEntryMethod

/**
 * Whether a payment asks the buyer for a signature, as far as each step knows: the merchant's
 * settings first, then the tender chosen, then the approved payment.
 */
sealed class SposSignatureBehavior {
  /** True when no signature will be collected for the payment. */
  abstract val willSkipSignature: Boolean

  /** What the merchant's signature settings alone say. */
  sealed class SignatureSettingsBehavior : SposSignatureBehavior() {
    /**
     * Signatures are off in settings, so no tender or payment is consulted.
     */
    object SignatureSettingDisabled : SignatureSettingsBehavior() {
      override val willSkipSignature: Boolean get() = true
    }

    /** Signatures are on; the tender chosen decides. */
    data class RecalculateWithTender(
      val signatureEnabled: SignatureEnabled
    ) : SignatureSettingsBehavior() {
      override val willSkipSignature: Boolean get() = false
    }
  }

  /** What the chosen tender says. */
  sealed class ConfirmTenderSelectedSignatureBehavior : SposSignatureBehavior() {
    /**
     * The determiner asked for a signature for this tender and total; the settings travel along
     * with the result.
     */
    data class RequiresSignature(
      val signatureEnabled: SignatureEnabled
    ) : ConfirmTenderSelectedSignatureBehavior() {
      override val willSkipSignature: Boolean get() = false
    }

    /** No signature so far; the approved payment may still ask for one. */
    data class SignatureNotCurrentlyRequiredForPayment(
      val signatureEnabled: SignatureEnabled
    ) : ConfirmTenderSelectedSignatureBehavior() {
      override val willSkipSignature: Boolean get() = true
    }

    /**
     * Returned for gift card tenders without consulting SignatureDeterminer.
     */
    object SignatureNotApplicableForTender : ConfirmTenderSelectedSignatureBehavior() {
      override val willSkipSignature: Boolean get() = true
    }
  }

  companion object {
    /**
     * The when is exhaustive, so a new SignatureConfiguration subtype will not compile until it is
     * mapped here.
     */
    fun from(signatureConfiguration: SignatureConfiguration): SignatureSettingsBehavior =
      when (signatureConfiguration) {
        SignatureConfiguration.SignatureDisabled -> SignatureSettingsBehavior.SignatureSettingDisabled
        is SignatureEnabled -> SignatureSettingsBehavior.RecalculateWithTender(signatureConfiguration)
      }
  }
}

fun SposSignatureBehavior.SignatureSettingsBehavior.RecalculateWithTender.withTender(
  tenderOption: TenderOption,
  totalMoney: Money
): SposSignatureBehavior {
  // Before payment, the entry method is inferred from the tender alone: keyed for manual card
  // entry, swiped for either swipe option, and null, later UNKNOWN_ENTRY_METHOD, for CardPresent
  // and ManualGiftCardEntry.
  val cardEntryMethod = when (tenderOption) {
    ManualCardEntry -> KEYED
    SwipedCard -> SWIPED
    SwipedGiftCard -> SWIPED
    CardPresent -> null
    ManualGiftCardEntry -> null
  }

  // At this stage no smart reader request and no gift card are assumed; gift card tenders are
  // still caught by the tender check in getSposSignatureBehavior.
  return getSposSignatureBehavior(
    signatureEnabled,
    tenderOption,
    totalMoney,
    cardEntryMethod,
    false,
    false
  )
}

/**
 * Utility method to help check if approved payments need a signature from the customer
 */
fun SignatureNotCurrentlyRequiredForPayment.recalculateWithApprovedPayment(
  smartReaderPresentAndRequestsSignature: Boolean,
  payment: Payment,
  tenderOption: TenderOption,
  totalMoney: Money
): SposSignatureBehavior {
  // Unlike withTender, the entry method and gift card flag come from the approved payment's card
  // details, so a CardPresent tender can now be judged as EMV or contactless.
  val cardEntryMethod = payment.cardDetails.entryMethod
  val isGiftCard = (payment.cardDetails.card.brand == SQUARE_GIFT_CARD)

  return getSposSignatureBehavior(
    signatureEnabled,
    tenderOption,
    totalMoney,
    cardEntryMethod,
    smartReaderPresentAndRequestsSignature,
    isGiftCard
  )
}

/**
 * Builds a SignatureDeterminer for non-gift-card tenders. Issuer request, fallback swipe,
 * always-skip and forced-skip flags are fixed to false, and merchantCanAlwaysSkipSignature is
 * fixed to true. The answer therefore varies with the settings' NSR, threshold and
 * card-not-present and card-on-file flags, plus the total, entry method, gift card flag and smart
 * reader request.
 */
private fun getSposSignatureBehavior(
  signatureEnabled: SignatureEnabled,
  tenderOption: TenderOption,
  totalMoney: Money,
  cardEntryMethod: CardPaymentDetails.EntryMethod?,
  smartReaderPresentAndRequestsSignature: Boolean,
  isGiftCard: Boolean
): SposSignatureBehavior {
  // A null entry method becomes UNKNOWN_ENTRY_METHOD; the other four values map one to one.
  val cardEntryMethodDetermined = when (cardEntryMethod) {
    null -> CardEntryMethod.UNKNOWN_ENTRY_METHOD
    CardPaymentDetails.EntryMethod.KEYED -> CardEntryMethod.KEYED
    CardPaymentDetails.EntryMethod.SWIPED -> CardEntryMethod.SWIPED
    CardPaymentDetails.EntryMethod.EMV -> CardEntryMethod.EMV
    CardPaymentDetails.EntryMethod.CONTACTLESS -> CardEntryMethod.CONTACTLESS
  }

  return when (tenderOption) {
    is ManualCardEntry,
    is CardPresent,
    is SwipedCard -> {
      // A true answer for totalMoney gives RequiresSignature. A false answer gives
      // SignatureNotCurrentlyRequiredForPayment, which recalculateWithApprovedPayment can revisit
      // after approval.
      if (SignatureDeterminer.Builder()
          .hasIssuerRequestForSignature(false)
          .merchantAlwaysSkipSignature(false)
          .merchantCanAlwaysSkipSignature(true)
          .forceAlwaysSkipSignatures(false)
          .merchantIsAllowedToNSR(signatureEnabled.merchantIsAllowedToNSR)
          .merchantOptedInToNSR(signatureEnabled.merchantOptedInToNSR)
          .signatureRequiredThreshold(signatureEnabled.signatureOptionalMaxMoney)
          .isGiftCard(isGiftCard)
          .isFallbackSwipe(false)
          .cardEntryMethod(cardEntryMethodDetermined)
          .showSignatureForCardNotPresent(signatureEnabled.showSignatureForCardNotPresent)
          .showSignatureForCardOnFile(signatureEnabled.showSignatureForCardOnFile)
          .smartReaderPresentAndRequestsSignature(smartReaderPresentAndRequestsSignature)
          .build()
          .shouldAskForSignature(totalMoney)
      ) {
        ConfirmTenderSelectedSignatureBehavior.RequiresSignature(
          signatureEnabled
        )
      } else ConfirmTenderSelectedSignatureBehavior.SignatureNotCurrentlyRequiredForPayment(
        signatureEnabled
      )
    }
    is SwipedGiftCard,
    is ManualGiftCardEntry -> {
      // Gift card tenders never ask for a signature, whatever the settings or total.
      ConfirmTenderSelectedSignatureBehavior.SignatureNotApplicableForTender
    }
  }
}
