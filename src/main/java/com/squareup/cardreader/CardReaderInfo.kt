package com.squareup.cardreader

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.cardreader.lcr.CrCardreaderType
import com.squareup.cardreader.lcr.CrCardreaderType.CR_CARDREADER_READER_TYPE_ECR
import com.squareup.cardreader.lcr.CrCardreaderType.CR_CARDREADER_READER_TYPE_R12
import com.squareup.cardreader.lcr.CrCardreaderType.CR_CARDREADER_READER_TYPE_R12C
import com.squareup.cardreader.lcr.CrCardreaderType.CR_CARDREADER_READER_TYPE_R4
import com.squareup.cardreader.lcr.CrCardreaderType.CR_CARDREADER_READER_TYPE_R6
import com.squareup.cardreader.lcr.CrCardreaderType.CR_CARDREADER_READER_TYPE_T2
import com.squareup.cardreader.lcr.CrCardreaderType.CR_CARDREADER_READER_TYPE_T2B
import com.squareup.cardreader.lcr.CrCardreaderType.CR_CARDREADER_READER_TYPE_X2
import com.squareup.cardreader.lcr.CrCardreaderType.CR_CARDREADER_READER_TYPE_X2B
import com.squareup.cardreader.lcr.CrTamperStatus
import com.squareup.dipper.events.BleErrorType
import com.squareup.protos.client.bills.CardData
import io.reactivex.Observable

/**
 * What is known of one connected card reader, kept up to date as the reader reports: its type,
 * identity, battery, tamper and secure session state, and whether a card is in it or a payment on
 * it. What the reader can read (dips, taps, swipes, FeliCa) follows from its type as LCR reports
 * it, the same per type as the v2 readers' features.
 */
class CardReaderInfo(
  val cardReaderId: CardReaderId,
  val connectionType: ConnectionType,
  val address: String?,
  val readerName: String?
) {
  var readerType: CardData.ReaderType = CardData.ReaderType.UNKNOWN
  var lcrReaderType: CrCardreaderType = CrCardreaderType.CR_CARDREADER_READER_TYPE_UNKNOWN
  var isConnected = false
  var tamperStatus: CrTamperStatus = CrTamperStatus.CR_TAMPER_STATUS_UNKNOWN
  var hardwareSerialNumber: String? = null
  var firmwareVersion: String? = null
  var chargeCycleCount = 0
  var batteryInfo: CardReaderBatteryInfo? = null
  var secureSessionState = SecureSessionState.INVALID
  var bleRate: BleRate? = null
  var v2BleError: BleErrorType? = null

  var isCardPresent = false
    private set

  private val inPaymentRelay = PublishRelay.create<Unit>()

  var isInPayment = false
    private set

  /** Emits each time the reader enters or leaves a payment. */
  val isInPaymentChanged: Observable<Unit> = inPaymentRelay.hide()

  /** Readers on Bluetooth go away and come back; readers on a wire or inside the device stay. */
  val isWireless: Boolean
    get() = connectionType == ConnectionType.BLE || connectionType == ConnectionType.BLUETOOTH

  /** A chip reader needs the card left in it until the payment ends. */
  val isCardPresenceRequired: Boolean
    get() = supportsDips()

  fun setCardPresence(present: Boolean) {
    isCardPresent = present
  }

  fun setInPayment() {
    if (!isInPayment) {
      isInPayment = true
      inPaymentRelay.accept(Unit)
    }
  }

  fun setNotInPayment() {
    if (isInPayment) {
      isInPayment = false
      inPaymentRelay.accept(Unit)
    }
  }

  fun hasSecureSession(): Boolean = secureSessionState == SecureSessionState.VALID

  fun supportsDips(): Boolean = lcrReaderType in setOf(
    CR_CARDREADER_READER_TYPE_R6, CR_CARDREADER_READER_TYPE_R12, CR_CARDREADER_READER_TYPE_R12C,
    CR_CARDREADER_READER_TYPE_X2, CR_CARDREADER_READER_TYPE_X2B, CR_CARDREADER_READER_TYPE_T2,
    CR_CARDREADER_READER_TYPE_T2B
  )

  fun supportsTaps(): Boolean = lcrReaderType in setOf(
    CR_CARDREADER_READER_TYPE_R12, CR_CARDREADER_READER_TYPE_R12C, CR_CARDREADER_READER_TYPE_X2,
    CR_CARDREADER_READER_TYPE_X2B, CR_CARDREADER_READER_TYPE_T2, CR_CARDREADER_READER_TYPE_T2B,
    CR_CARDREADER_READER_TYPE_ECR
  )

  fun supportsSwipes(): Boolean = lcrReaderType in setOf(
    CR_CARDREADER_READER_TYPE_R4, CR_CARDREADER_READER_TYPE_R6, CR_CARDREADER_READER_TYPE_X2,
    CR_CARDREADER_READER_TYPE_X2B, CR_CARDREADER_READER_TYPE_T2, CR_CARDREADER_READER_TYPE_T2B
  )

  /** The readers that take Japanese e-money (FeliCa) cards. */
  fun supportsFelicaCards(): Boolean = lcrReaderType in setOf(
    CR_CARDREADER_READER_TYPE_R12C, CR_CARDREADER_READER_TYPE_X2B, CR_CARDREADER_READER_TYPE_T2B
  )

  override fun toString(): String =
    "CardReaderInfo(${cardReaderId.id} $connectionType $readerType $lcrReaderType " +
        "connected=$isConnected card=$isCardPresent payment=$isInPayment)"

  /** How the reader is linked to the device. */
  enum class ConnectionType {
    AUDIO,
    BLE,
    BLUETOOTH,
    RPC,
    ECR
  }

  enum class SecureSessionState {
    INVALID,
    ABORTED,
    VALID,
    DENIED
  }

  /** The timing of a BLE link: the connection interval and the MTU. */
  data class BleRate(
    val connectionIntervalMillis: Int,
    val mtuSize: Int
  )
}
