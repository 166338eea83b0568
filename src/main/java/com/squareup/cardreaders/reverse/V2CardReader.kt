/*
 * Adapts a v2 reader to the legacy CardReader interface by routing each call one of three ways.
 * Payment, refund, PIN, NDEF and TMN calls pass straight to the payment processor. Power, swipe
 * passthrough and forget go through a dispatch bound to this reader's identifier. Identify and
 * secure session retry go to the v2 Cardreaders. The remaining calls just return Unit.
 */
package com.squareup.cardreaders.reverse

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReader.AbortSecureSessionReason
import com.squareup.cardreader.CardReaderDispatch
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.NdefApplicationType
import com.squareup.cardreader.NdefCard
import com.squareup.cardreader.PaymentProcessor
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.protos.ReaderProtos
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.allCardreaders
import com.squareup.protos.client.tarkin.AssetUpdateResponse
import com.squareup.securetouch.SecureTouchApplicationEvent

/**
 * A v2 reader as the legacy API drives it. Payments go through the [paymentProcessor], whose
 * requests reach the reader through its dispatch. The reader's own workflows set up its features,
 * update its firmware and run its secure session, tamper and core dump reporting with the server,
 * so the legacy calls for those have nothing left to do.
 */
internal class V2CardReader<D : CardReaderDispatch>(
  override val id: CardReaderId,
  override val cardReaderInfo: CardReaderInfo,
  private val identifier: CardreaderIdentifier,
  private val v2Cardreaders: Cardreaders,
  private val paymentProcessor: PaymentProcessor<D>
) : CardReader {
  /**
   * The dispatch is built once per reader and keyed by identifier, not by id. Each send looks the
   * reader up again, so a request made while the reader is disconnected is dropped rather than
   * queued.
   */
  private val dispatch = V2CardReaderDispatch(identifier, v2Cardreaders)

  override fun initializeFeatures(
    maxReaderVersion: Int,
    nextReaderVersion: Int,
    readerFeatureFlags: ReaderProtos.ReaderFeatureFlags
  ) = Unit

  /**
   * Only the payment processor is reset; this call does not touch the reader's connection or its
   * v2 workflows.
   */
  override fun reset() = paymentProcessor.reset()

  /**
   * Searches all v2 readers for a connected smart reader with this identifier and asks it to
   * identify itself. This is the same lookup the dispatch's send uses. A reader that is absent,
   * disconnected or not smart matches nothing, and the call then does nothing and raises no error.
   */
  override fun identify() {
    v2Cardreaders.allCardreaders()
      .filterIsInstance<ConnectedSmart>()
      .firstOrNull { it.identifier == identifier }
      ?.identify()
  }

  /**
   * The dispatch forgets only BLE identifiers, so for any other kind of identifier this call does
   * nothing.
   */
  override fun forget() = dispatch.forget()

  /**
   * Like powerOff, this request reaches the reader only while it is connected as a smart reader.
   */
  override fun requestPowerStatus() = dispatch.send(PowerFeatureMessage.RequestPowerStatus)

  override fun onTamperDataSent() = Unit

  override fun onCoreDumpDataSent() = Unit

  override fun processFirmwareUpdateResponse(response: AssetUpdateResponse) = Unit

  /**
   * The retry call takes no identifier, so nothing here limits it to this reader.
   */
  override fun reinitializeSecureSession() = v2Cardreaders.retrySecureSession()

  /**
   * This is ignored, as is abortSecureSession. The v2 secure session workflow runs the exchange
   * with the server, so nothing from the legacy side reaches the reader through these calls.
   */
  override fun processSecureSessionMessageFromServer(data: ByteArray) = Unit

  override fun abortSecureSession(reason: AbortSecureSessionReason) = Unit

  /**
   * Unlike the other payment calls, this goes to the reader as a message rather than through the
   * processor. It is therefore dropped when the reader is not connected.
   */
  override fun enableSwipePassthrough(enabled: Boolean) =
    dispatch.send(PaymentFeatureMessage.EnableSwipePassthrough(enabled))

  /**
   * From here on, each payment call passes its arguments to the processor unchanged, with no check
   * of amount or position.
   */
  override fun startPayment(
    chargeAmountCents: Long,
    position: Long
  ) = paymentProcessor.startPayment(chargeAmountCents, position)

  override fun getCardInfo(position: Long) = paymentProcessor.getCardInfo(position)

  override fun startVasPayment(
    vasData: ByteArray,
    cardToken: String,
    chargeAmountCents: Long,
    position: Long
  ) = paymentProcessor.startVasPayment(vasData, cardToken, chargeAmountCents, position)

  override fun startTmnPayment(
    brandId: CrsTmnBrandId,
    tmnId: String,
    chargeAmountCents: Long
  ) = paymentProcessor.startTmnPayment(brandId, tmnId, chargeAmountCents)

  override fun startTmnRefund(
    brandId: CrsTmnBrandId,
    tmnId: String,
    amountCents: Long
  ) = paymentProcessor.startTmnRefund(brandId, tmnId, amountCents)

  override fun startTmnCheckBalance(
    brandId: CrsTmnBrandId,
    tmnId: String,
    amountCents: Long
  ) = paymentProcessor.startTmnCheckBalance(brandId, tmnId, amountCents)

  override fun startTmnTestPayment(
    brandId: CrsTmnBrandId,
    tmnId: String,
    amountCents: Long
  ) = paymentProcessor.startTmnTestPayment(brandId, tmnId, amountCents)

  override fun sendTmnDataToReader(tmnData: ByteArray) = paymentProcessor.sendTmnBytesToReader(tmnData)

  override fun ackTmnWriteNotify() = paymentProcessor.ackTmnWriteNotify()

  override fun cancelTmnRequest() = paymentProcessor.cancelTmnRequest()

  override fun startTmnMiryo(
    tmnData: ByteArray,
    cardToken: String
  ) = paymentProcessor.startTmnMiryo(tmnData, cardToken)

  override fun startVasOnly(vasData: ByteArray) = paymentProcessor.startVasOnly(vasData)

  override fun sendPowerupHint(powerupHint: Int) = paymentProcessor.sendPowerupHint(powerupHint)

  override fun startRefund(
    refundAmountCents: Long,
    token: Long
  ) = paymentProcessor.startRefund(refundAmountCents, token)

  override fun cancelPayment() = paymentProcessor.cancelPayment()

  override fun selectApplication(application: EmvApplication) =
    paymentProcessor.selectApplication(application)

  override fun selectAccountType(accountType: CrPaymentAccountType) =
    paymentProcessor.selectAccountType(accountType)

  override fun processARPC(arpcResponse: ByteArray) = paymentProcessor.processARPC(arpcResponse)

  override fun onPinPadReset() = paymentProcessor.onPinPadReset()

  override fun onPinDigitEntered(digit: Int) = paymentProcessor.onPinDigitEntered(digit)

  override fun onPinBypass() = paymentProcessor.onPinBypass()

  override fun submitPinBlock() = paymentProcessor.submitPinBlock()

  override fun onSecureTouchApplicationEvent(event: SecureTouchApplicationEvent) =
    paymentProcessor.onSecureTouchApplicationEvent(event)

  /**
   * Sent through the dispatch like requestPowerStatus, so a reader that is already gone gets
   * nothing.
   */
  override fun powerOff() = dispatch.send(PowerFeatureMessage.PowerOff)

  override fun startReadNdef(
    appType: NdefApplicationType,
    input: ByteArray
  ) = paymentProcessor.startReadNdef(appType, input)

  override fun startWriteNdef(
    ndefType: NdefCard,
    isForLock: Boolean
  ) = paymentProcessor.startWriteNdef(ndefType, isForLock)
}
