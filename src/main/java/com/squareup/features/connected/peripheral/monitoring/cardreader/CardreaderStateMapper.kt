/*
 * Turns one Cardreader snapshot, plus the offline-mode and network flags, into at most one
 * CardreaderPeripheralMonitorResult. Disconnected states map straight to a single result. A
 * connected reader goes through an Observable that emits ReaderReady first and then every problem
 * found, in a fixed order. invoke keeps only the last emission, so a check run later outranks an
 * earlier one, and the offline check runs last of all. No state is kept between calls.
 */
package com.squareup.features.connected.peripheral.monitoring.cardreader

import com.squareup.cardreaders.BatteryState
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Cardreader.Connected
import com.squareup.cardreaders.Cardreader.Connected.ConnectedMagstripe
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.Cardreader.Disconnected
import com.squareup.cardreaders.FirmwareUpdateReadiness
import com.squareup.cardreaders.Readiness
import com.squareup.cardreaders.Readiness.NotReady
import com.squareup.cardreaders.Readiness.Ready
import com.squareup.cardreaders.TamperState
import com.squareup.cardreaders.supportsSwipes
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.ConnectingToReader
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.FirmwareUpdateFailed
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.OfflineModeEnabledSwipesOnly
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.PressButtonToReconnect
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.ReaderBatteryLowOrDead
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.ReaderDamaged
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.ReaderReady
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.UnableToEstablishSecureSession
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.Unavailable
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.UpdatingReader
import com.squareup.util.exhaustive
import io.reactivex.Maybe
import io.reactivex.Observable
import kotlin.sequences.sequenceOf

/**
 * Maps from the current state of the cardreader to a CardreaderPeripheralMonitorResult.
 */
object CardreaderStateMapper {
  /**
   * For connected readers the Maybe is never empty, because ReaderReady is always emitted first.
   * For example, a smart reader at 15% battery, tampered, with the network down and offline mode
   * off emits ReaderReady, ReaderBatteryLowOrDead, ReaderDamaged and Unavailable, so the result is
   * Unavailable.
   */
  operator fun invoke(
    cardReader: Cardreader,
    isOfflineModeEnabled: Boolean,
    isNetworkOnline: Boolean
  ): Maybe<CardreaderPeripheralMonitorResult> {
    return when (cardReader) {
      is Disconnected.Idle -> {
        // TODO how is this triggered?
        Maybe.just(
          PressButtonToReconnect(
            cardreader = cardReader
          )
        )
      }
      is Disconnected.Searching -> {
        // TODO how is this triggered?
        Maybe.just(
          PressButtonToReconnect(
            cardreader = cardReader
          )
        )
      }
      is Disconnected.Connecting -> {
        // Only Connecting gets its own result; Idle and Searching both ask the user to press the
        // button.
        Maybe.just(
          ConnectingToReader(
            cardreader = cardReader
          )
        )
      }
      is ConnectedMagstripe -> {
        mapConnectedMagstripe(
          connectedMagstripe = cardReader,
          isOfflineModeEnabled = isOfflineModeEnabled,
          isNetworkOnline = isNetworkOnline
        ).lastElement() // Only the last emitted result is used
      }
      is ConnectedSmart -> {
        mapConnectedSmart(
          connectedSmart = cardReader,
          isOfflineModeEnabled = isOfflineModeEnabled,
          isNetworkOnline = isNetworkOnline
        ).lastElement() // Only the last emitted result is used
      }
    }
  }

  private fun mapConnectedMagstripe(
    connectedMagstripe: ConnectedMagstripe,
    isOfflineModeEnabled: Boolean,
    isNetworkOnline: Boolean
  ): Observable<CardreaderPeripheralMonitorResult> {
    // The emissions run synchronously when lastElement subscribes, and onComplete at the end is
    // what lets lastElement produce a value.
    return Observable.create { emitter ->
      emitter.onNext(
        ReaderReady(
          cardreader = connectedMagstripe
        )
      )

      // Check payment readiness failures. Will return a failure value only
      // when one of the payment types is not ready, otherwise we have ReaderReady
      connectedMagstripe.checkPaymentReadinessFailures()
        ?.let {
          // At most one readiness failure is emitted here, the first one found across the payment
          // types.
          emitter.onNext(it)
        }

      checkOfflineMode(connectedMagstripe, isOfflineModeEnabled, isNetworkOnline)
        ?.let { emitter.onNext(it) }

      emitter.onComplete()
    }
  }

  private fun mapConnectedSmart(
    connectedSmart: ConnectedSmart,
    isOfflineModeEnabled: Boolean,
    isNetworkOnline: Boolean
  ): Observable<CardreaderPeripheralMonitorResult> {
    return Observable.create { emitter ->
      emitter.onNext(
        ReaderReady(
          cardreader = connectedSmart
        )
      )

      // Battery is checked first among the problems, so any later problem replaces the low-battery
      // result.
      if (connectedSmart.batteryState is BatteryState.HasBattery) {
        // The threshold is strict: 19 percent emits ReaderBatteryLowOrDead, 20 percent does not.
        // The cast repeats the type test on the line above.
        if ((connectedSmart.batteryState as BatteryState.HasBattery).batteryPercentage < 20) {
          emitter.onNext(
            ReaderBatteryLowOrDead(
              cardreader = connectedSmart
            )
          )
        }
      }

      connectedSmart.checkPaymentReadinessFailures()?.let {
        emitter.onNext(it)
      }

      // Because the when is forced to be exhaustive, a new FirmwareUpdateReadiness subtype must be
      // handled here before this compiles. UpdatingNonBlocking currently emits nothing.
      when (val firmwareUpdateState = connectedSmart.fwupState) {
        is FirmwareUpdateReadiness.UpdatingNonBlocking -> {
          // TODO implement
        }
        is FirmwareUpdateReadiness.NotReady.UpdatingBlocking -> {
          // A blocking update emitted here replaces a battery or readiness result, but a tamper or
          // offline result can still replace it.
          emitter.onNext(
            UpdatingReader(
              cardreader = connectedSmart,
              percent = firmwareUpdateState.percentage
            )
          )
        }
        is FirmwareUpdateReadiness.NotReady.NotReadyFailed -> {
          // This emission can repeat a FirmwareUpdateFailed already emitted from payment
          // readiness; only the last emission counts.
          emitter.onNext(
            FirmwareUpdateFailed(
              connectedSmart
            )
          )
        }
        //DO not show custom UI for these cases
        FirmwareUpdateReadiness.FwupNotSupported,
        FirmwareUpdateReadiness.CheckingForUpdates,
        FirmwareUpdateReadiness.NoUpdateAvailable,
        FirmwareUpdateReadiness.UpdateFinished -> { }
      }.exhaustive

      // Tamper is checked after firmware, so a tampered reader reports ReaderDamaged even while it
      // is updating, unless the network is offline.
      if (connectedSmart.tamperState is TamperState.Tampered) {
        emitter.onNext(
          ReaderDamaged(
            cardreader = connectedSmart
          )
        )
      }

      checkOfflineMode(connectedSmart, isOfflineModeEnabled, isNetworkOnline)
        ?.let { emitter.onNext(it) }

      emitter.onComplete()
    }
  }

  /**
   * Offline mode matters only when the network is down. Offline, enabled and able to swipe gives
   * OfflineModeEnabledSwipesOnly. Offline otherwise gives Unavailable. Online gives null whatever
   * the flag says.
   */
  private fun checkOfflineMode(
    connected: Connected,
    isOfflineModeEnabled: Boolean,
    isNetworkOnline: Boolean
  ): CardreaderPeripheralMonitorResult? {
    return if (!isNetworkOnline && isOfflineModeEnabled && connected.supportsSwipes()) {
      OfflineModeEnabledSwipesOnly(
        cardreader = connected
      )
    } else if (!isNetworkOnline) {
      Unavailable(
        cardreader = connected
      )
    } else null
  }

  /**
   * The sequence is lazy, so the types are checked in this order: dip, tap, swipe, then tmn tap.
   * It stops at the first one that maps to a failure. If all four are non-failures, it returns
   * null.
   */
  fun Connected.checkPaymentReadinessFailures(): CardreaderPeripheralMonitorResult? {
    return sequenceOf(
      paymentReadiness.emvDipReady,
      paymentReadiness.emvTapReady,
      paymentReadiness.swipeReady,
      paymentReadiness.tmnTapReady,
    )
      .mapNotNull { paymentReadiness -> mapFailures(paymentReadiness, this) }
      .firstOrNull()
  }

  private fun mapFailures(
    paymentReadiness: Readiness,
    reader: Cardreader
  ): CardreaderPeripheralMonitorResult? {
    // Only tamper, secure-session and firmware states count as failures. Ready, not connected, in
    // payment and the dipped-card states give null, so checking moves on to the next payment type.
    return when (paymentReadiness) {
      NotReady.Tampered -> {
        ReaderDamaged(
          cardreader = reader
        )
      }
      is NotReady.SecureSessionNotReady -> {
        UnableToEstablishSecureSession(
          cardreader = reader
        )
      }
      is NotReady.FirmwareUpdateNotReady -> {
        FirmwareUpdateFailed(
          cardreader = reader
        )
      }
      is Ready,
      NotReady.NotConnected,
      NotReady.InPayment,
      NotReady.StaleDippedCard,
      NotReady.MultipleDippedCards -> {
        // No failures to map, happy path
        null
      }
    }
  }
}
