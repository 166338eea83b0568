/*
 * Copies each snapshot of a Cardreader into the CardReaderInfo shared with the reader context, and
 * passes PIN requests to the payment processor. updateCardReaderInfo sets type fields for any
 * connected reader, and fills tamper, card presence, battery and secure session fields for smart
 * readers. The first smart update subscribes to the reader's messages. That subscription is
 * disposed when a non-connected state arrives or destroy is called.
 */
package com.squareup.cardreaders.reverse

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderBatteryInfo
import com.squareup.cardreader.CardReaderContext
import com.squareup.cardreader.CardReaderDispatch
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.CardReaderInfo.SecureSessionState
import com.squareup.cardreader.PaymentFeature
import com.squareup.cardreader.PaymentProcessor
import com.squareup.cardreader.PinRequestData
import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.RealCardReaderListeners
import com.squareup.cardreader.asLcrReaderType
import com.squareup.cardreader.lcr.CrTamperStatus
import com.squareup.cardreaders.BatteryLevel
import com.squareup.cardreaders.BatteryState
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Readiness
import com.squareup.cardreaders.SecureSessionReadiness
import com.squareup.cardreaders.TamperState
import com.squareup.cardreaders.asLegacyReaderType
import io.reactivex.disposables.Disposable

/**
 * Contains the state necessary to publish [CardReaderInfo] and react to
 * messages from the [Cardreader].
 */
internal data class V2CardreaderHolder(
  val context: CardReaderContext<CardReader, CardReaderDispatch>,
  val v2Cardreader: Cardreader,
  val paymentFeatureDelegate: PaymentFeature,
  private val cardReaderListeners: RealCardReaderListeners,
  private val paymentProcessor: PaymentProcessor<CardReaderDispatch>
) {
  /**
   * This is the same object as context.cardReaderInfo, so every field written here is visible
   * through the context, and toString prints it.
   */
  val cardReaderInfo: CardReaderInfo = context.cardReaderInfo

  private var disposable: Disposable? = null

  fun updateCardReaderInfo() {
    when (v2Cardreader) {
      is Cardreader.Connected -> {
        cardReaderInfo.readerType = v2Cardreader.type.asLegacyReaderType()
        cardReaderInfo.lcrReaderType = v2Cardreader.type.asLcrReaderType()
        if (v2Cardreader is Cardreader.Connected.ConnectedSmart) {
          updateForConnectedSmart()
          // Without this guard, each update of a smart reader would add another message
          // subscription.
          if (disposable == null) {
            disposable = v2Cardreader.messages.subscribe { message ->
              if (message is ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnPinRequested) {
                // Only OnPinRequested messages are acted on; other messages are ignored. Each one
                // becomes a software PIN request carrying the card info and the skip and
                // final-attempt flags.
                paymentProcessor.internalListener.onSoftwarePinRequested(
                    PinRequestData(
                        message.cardDescription.asCardInfo(),
                        message.canSkip,
                        message.finalPinAttempt
                    )
                )
              }
            }
          }
        }
        // Set for every connected variant, after the smart-only fields have been filled.
        cardReaderInfo.isConnected = true
      }
      else -> {
        // Fields other than isConnected keep their last connected values.
        disposable?.dispose()
        cardReaderInfo.isConnected = false
      }
    }
  }

  fun destroy() {
    disposable?.dispose()
  }

  private fun updateForConnectedSmart() {
    // Throws IllegalStateException for any other state, and smart-casts v2Cardreader so its
    // smart-only properties can be read below.
    check(v2Cardreader is Cardreader.Connected.ConnectedSmart)
    cardReaderInfo.tamperStatus = when (v2Cardreader.tamperState) {
      TamperState.NotTampered -> CrTamperStatus.CR_TAMPER_STATUS_NORMAL
      is TamperState.Tampered -> CrTamperStatus.CR_TAMPER_STATUS_TAMPERED
      // A reader that has not reported tamper state yet shows as unknown, not as normal.
      null -> CrTamperStatus.CR_TAMPER_STATUS_UNKNOWN
    }

    // Listeners fire only on a change. For example, isCardPresent false and cardInserted true
    // leads to setCardPresence(true), then onCardInserted.
    if (cardReaderInfo.isCardPresent != v2Cardreader.cardInserted) {
      cardReaderInfo.setCardPresence(v2Cardreader.cardInserted)
      if (v2Cardreader.cardInserted) {
        cardReaderListeners.cardReaderStatusListener.onCardInserted(cardReaderInfo)
      } else {
        cardReaderListeners.cardReaderStatusListener.onCardRemoved(cardReaderInfo)
      }
    }

    cardReaderInfo.hardwareSerialNumber = v2Cardreader.serialNumber
    cardReaderInfo.firmwareVersion = v2Cardreader.firmwareVersion

    v2Cardreader.batteryState.let {
      // Readers without a battery leave batteryInfo at its previous value.
      if (it is BatteryState.HasBattery) {
        cardReaderInfo.batteryInfo = CardReaderBatteryInfo.Builder()
            .setBatteryMode(it.batteryStatus.asLcrBatteryMode())
            .setPercentage(it.batteryPercentage)
            .setCritical(it.batteryLevel == BatteryLevel.CRITICAL)
            .build()
      }
    }

    // Only a SecureSessionNotReady dip readiness is checked. Waiting maps to INVALID and every
    // failure maps to DENIED. Any other readiness, including other not-ready reasons, maps to
    // VALID.
    cardReaderInfo.secureSessionState =
      when (val emvDipReady = v2Cardreader.paymentReadiness.emvDipReady) {
        is Readiness.NotReady.SecureSessionNotReady -> when (emvDipReady.details) {
          SecureSessionReadiness.NotReady.WaitingForSecureSession -> SecureSessionState.INVALID
          is SecureSessionReadiness.NotReady.Failed.Denied,
          SecureSessionReadiness.NotReady.Failed.ServerError,
          SecureSessionReadiness.NotReady.Failed.FatalError -> SecureSessionState.DENIED
        }
        else -> SecureSessionState.VALID
      }

    // Always reported as a single charge cycle.
    cardReaderInfo.chargeCycleCount = 1
  }

  override fun toString(): String {
    val id = context.cardReaderId.id
    return "CardreaderHolder($v2Cardreader id=$id / ${context.cardReaderInfo})"
  }
}
