/*
 * Declares the commands the app sends to one legacy card reader, beside its id and its
 * CardReaderInfo. Every command returns nothing, so what each one leads to can only come back
 * later through callbacks. Charge and refund amounts are in cents, going by their names. The
 * e-money (Tmn) commands each name a brand and a Tmn id.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.protos.ReaderProtos
import com.squareup.protos.client.tarkin.AssetUpdateResponse
import com.squareup.securetouch.SecureTouchApplicationEvent

/**
 * One connected card reader as the legacy code drives it: its setup, firmware and secure session,
 * and the payments (chip, e-money, loyalty, NDEF) it runs. What the reader reports comes back
 * through the CardReaderListeners.
 */
interface CardReader {
  val id: CardReaderId
  val cardReaderInfo: CardReaderInfo

  /**
   * Hands the reader's features the two version numbers and the feature flags they are set up
   * with.
   */
  fun initializeFeatures(
    maxReaderVersion: Int,
    nextReaderVersion: Int,
    readerFeatureFlags: ReaderProtos.ReaderFeatureFlags
  )

  fun reset()
  fun identify()
  fun forget()
  fun requestPowerStatus()
  fun onTamperDataSent()
  fun onCoreDumpDataSent()
  fun processFirmwareUpdateResponse(response: AssetUpdateResponse)
  fun reinitializeSecureSession()
  fun processSecureSessionMessageFromServer(data: ByteArray)
  fun abortSecureSession(reason: AbortSecureSessionReason)
  fun enableSwipePassthrough(enabled: Boolean)
  fun startPayment(chargeAmountCents: Long, position: Long)
  fun getCardInfo(position: Long)
  /**
   * Carries VAS data and a card token along with the charge. startVasOnly sends VAS data with no
   * amount.
   */
  fun startVasPayment(
    vasData: ByteArray,
    cardToken: String,
    chargeAmountCents: Long,
    position: Long
  )

  /**
   * Each of the four Tmn starts pairs a brand and tmnId with an amount in cents. Only the names
   * tell the payment, refund, balance check and test apart.
   */
  fun startTmnPayment(brandId: CrsTmnBrandId, tmnId: String, chargeAmountCents: Long)
  fun startTmnRefund(brandId: CrsTmnBrandId, tmnId: String, amountCents: Long)
  fun startTmnCheckBalance(brandId: CrsTmnBrandId, tmnId: String, amountCents: Long)
  fun startTmnTestPayment(brandId: CrsTmnBrandId, tmnId: String, amountCents: Long)
  fun sendTmnDataToReader(tmnData: ByteArray)
  fun ackTmnWriteNotify()
  fun cancelTmnRequest()
  fun startTmnMiryo(tmnData: ByteArray, cardToken: String)
  fun startVasOnly(vasData: ByteArray)
  fun sendPowerupHint(powerupHint: Int)
  fun startRefund(refundAmountCents: Long, token: Long)
  fun cancelPayment()
  fun selectApplication(application: EmvApplication)
  fun selectAccountType(accountType: CrPaymentAccountType)
  /**
   * The bytes are the issuer's EMV authorization response (ARPC) for the chip, passed on as
   * received.
   */
  fun processARPC(arpcResponse: ByteArray)
  fun onPinPadReset()
  fun onPinDigitEntered(digit: Int)
  fun onPinBypass()
  fun submitPinBlock()
  fun onSecureTouchApplicationEvent(event: SecureTouchApplicationEvent)
  fun powerOff()
  fun startReadNdef(appType: NdefApplicationType, input: ByteArray)
  fun startWriteNdef(ndefType: NdefCard, isForLock: Boolean)

  /** Why the POS gives up on a secure session, as ReaderProtos numbers it. */
  enum class AbortSecureSessionReason {
    CLIENT_ERROR,
    NETWORK_ERROR,
    SERVER_ERROR
  }
}
