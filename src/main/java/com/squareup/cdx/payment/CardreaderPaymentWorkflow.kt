package com.squareup.cdx.payment

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.StandardPaymentMessage
import com.squareup.cardreader.lcr.CrPaymentTransactionType
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.Readiness
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason
import shadow.timber.log.Timber

/**
 * Finds the connected smart reader with the given [identifier], or null if there is none.
 */
fun Cardreaders.CardreadersState.findReader(
  identifier: CardreaderIdentifier
): Cardreader.Connected.ConnectedSmart? =
  allCardreaders.filterIsInstance<Cardreader.Connected.ConnectedSmart>()
      .firstOrNull { it.identifier == identifier }

/**
 * The dip readiness if the reader is ready for dips, otherwise its tap readiness.
 */
internal fun Cardreader.emvReadiness(): Readiness =
  if (this !is Cardreader.Connected.ConnectedSmart) {
    // Any reader that is not a connected smart reader reports NotConnected.
    Readiness.NotReady.NotConnected
  } else if (paymentReadiness.emvDipReady is Readiness.Ready) {
    paymentReadiness.emvDipReady
  } else {
    // If dip is not ready, tap readiness is returned even when it is also not ready, so a
    // not-ready dip state never surfaces.
    paymentReadiness.emvTapReady
  }

/**
 * The EMV request carries its own timestamp, while name-off-dip reads the clock when converted.
 * Tmn requests throw IllegalStateException.
 */
internal fun PaymentInteractionRequest.toPaymentInteraction(): ReaderMessage.ReaderInput.PaymentFeatureMessage =
  when (this) {
    is PaymentInteractionRequest.EmvPaymentInteraction ->
      ReaderMessage.ReaderInput.PaymentFeatureMessage.StartEmvPaymentInteraction(
          amountAuthorized,
          when (transactionType) {
            PaymentInteractionRequest.EmvPaymentInteraction.TransactionType.Payment ->
              CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_PURCHASE
            PaymentInteractionRequest.EmvPaymentInteraction.TransactionType.Refund ->
              CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_REFUND
          },
          currentTimeMillis
      )
    is PaymentInteractionRequest.NameOffDipInteraction ->
      ReaderMessage.ReaderInput.PaymentFeatureMessage.GetCardInfo(System.currentTimeMillis())
    is PaymentInteractionRequest.TmnPaymentInteraction -> error("Can't handle $this yet!")
  }

internal fun StandardPaymentMessage.toTerminatedReason(): TerminatedReason =
  when (this) {
    // These three messages all collapse to the same GenericDecline reason.
    StandardPaymentMessage.None,
    StandardPaymentMessage.Declined,
    StandardPaymentMessage.ProcessingError -> TerminatedReason.GenericDecline
    StandardPaymentMessage.CallYourBank -> TerminatedReason.CallBank
    StandardPaymentMessage.NotAccepted -> TerminatedReason.NotAccepted
    StandardPaymentMessage.TryAgain -> TerminatedReason.TryAgain
    else -> {
      // Any other message is only logged at debug level and still ends as GenericDecline, so every
      // termination gets a reason.
      Timber.tag("CardreaderPaymentWorkflow")
          .d("Unmapped termination standard message: %s", this)
      TerminatedReason.GenericDecline
    }
  }
