/*
 * Exposes a connected smart cardreader through the ConnectedSmart interface. The constructor
 * fields carry the reader's reported state, and every command goes to the cardreader held by
 * paymentMessages. sendMessage turns each ReaderInput into one call on that cardreader. It then
 * publishes a success result for payment feature messages to readerOutputPublisher, which messages
 * merges with the reader's own output stream.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderError
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.CancelPayment
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.CheckCardPresence
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.EnableSwipePassthrough
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.GetCardInfo
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.InitializePaymentFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.ProcessARPC
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.SelectAccountType
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.SelectApplication
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.SendReaderPowerupHint
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.StartEmvPaymentInteraction
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.StartTmnPaymentInteraction
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.TmnSendBytesToReader
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.OnPinBypass
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.OnPinDigitEntered
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.PinPadReset
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.SubmitPinBlock
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.lcr.CrPaymentResult
import com.squareup.cardreader.toSwigEnum
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import io.reactivex.Observable

/**
 * As a data class, equality and copy cover every constructor field, paymentMessages included.
 */
data class ConnectedSmartLegacyCardreader(
  override val cardreaderConnectionId: CardreaderConnectionId,
  override val type: CardreaderType,
  override val serialNumber: String,
  override val firmwareVersion: String,
  override val fwupState: FirmwareUpdateReadiness,
  val paymentMessages: Messages,
  override val paymentReadiness: PaymentReadiness,
  override val batteryState: BatteryState,
  override val cardInserted: Boolean,
  override val tamperState: TamperState,
  override val errors: Set<ReaderError>
) : ConnectedSmart() {

  /**
   * Read once at construction, so later commands all use this same cardreader instance.
   */
  private val cardreader = paymentMessages.cardreader

  /**
   * Each read builds a new merged Observable, so subscribers see reader output and synthesized
   * results interleaved as they arrive.
   */
  override val messages: Observable<ReaderOutput>
    get() = paymentMessages.messages.mergeWith(paymentMessages.readerOutputPublisher)

  override fun identify() {
    cardreader.identify()
  }

  override fun sendMessage(message: ReaderInput) {
    // Inputs no branch matches fall to else and do nothing here, yet a PaymentFeatureMessage among
    // them still gets a success result below.
    when (message) {
      is InitializePaymentFeature -> {
        // Throwing also skips the success result below, so no PaymentFeatureResult is published
        // for InitializePaymentFeature.
        throw IllegalArgumentException()
      }

      is StartEmvPaymentInteraction -> {
        // Amount and time are passed through unchanged.
        cardreader.startPayment(
            message.amountAuthorized,
            message.timeMillis
        )
      }

      is StartTmnPaymentInteraction -> {
        // brandId is converted to the enum form that startTmnPayment takes.
        cardreader.startTmnPayment(
            message.brandId.toSwigEnum(),
            message.transactionId,
            message.amountAuthorized
        )
      }

      is SelectAccountType -> cardreader.selectAccountType(message.accountType.toSwigEnum())
      // CancelPayment is matched by equality, with no is-check, so it is a single object.
      CancelPayment -> cardreader.cancelPayment()
      is SelectApplication -> cardreader.selectApplication(message.application)
      is ProcessARPC -> cardreader.processARPC(message.data.toByteArray())

      CheckCardPresence -> {
        // Like InitializePaymentFeature, this throws before any result is published.
        throw IllegalArgumentException()
      }

      is EnableSwipePassthrough -> cardreader.enableSwipePassthrough(message.enable)

      is SendReaderPowerupHint -> cardreader.sendPowerupHint(message.timeoutSeconds)

      is TmnSendBytesToReader -> cardreader.sendTmnDataToReader(message.tmnBytes.toByteArray())

      is GetCardInfo -> cardreader.getCardInfo(message.timeMillis)

      is OnPinBypass -> cardreader.onPinBypass()
      is OnPinDigitEntered -> cardreader.onPinDigitEntered(message.digit)
      is PinPadReset -> cardreader.onPinPadReset()
      is SubmitPinBlock -> cardreader.submitPinBlock()
      else -> Unit
    }
    // Synthesize a successful result for every payment feature message
    if (message is PaymentFeatureMessage) {
      // The result is always success and does not depend on the cardreader call above. The
      // original message is echoed so listeners can pair each result with its request.
      paymentMessages.readerOutputPublisher.accept(
          ReaderOutput.PaymentFeatureOutput.PaymentFeatureResult(
              CrPaymentResult.CR_PAYMENT_RESULT_SUCCESS,
              message
          )
      )
    }
  }
}
