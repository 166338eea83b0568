/*
 * Holds a snapshot of a connected smart card reader's identity, firmware, battery, tamper and
 * error state. identify and sendMessage push commands onto the outboundMessages relay, and replies
 * arrive on messages. Payment readiness is worked out once from the readiness state and each
 * feature flag.
 */
package com.squareup.cardreaders

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.cardreader.ReaderError
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import io.reactivex.Observable

internal data class ConnectedSmartCardreader(
  override val cardreaderConnectionId: CardreaderConnectionId,
  override val identifier: CardreaderIdentifier,
  override val type: CardreaderType,
  override val messages: Observable<ReaderOutput>,
  private val outboundMessages: PublishRelay<ReaderInput>,
  private val readyState: Readiness,
  private val features: CardreaderFeatures,
  override val serialNumber: String,
  override val firmwareVersion: String,
  override val fwupState: FirmwareUpdateReadiness,
  override val cardInserted: Boolean,
  override val batteryState: BatteryState,
  override val tamperState: TamperState,
  override val errors: Set<ReaderError>
) : ConnectedSmart() {

  override fun identify() {
    outboundMessages.accept(UserInteractionFeatureMessage.Identify)
  }

  /**
   * This body property is computed when the instance is built and is left out of data-class
   * equality, so a changed readyState or cardInserted shows here only in a new copy.
   */
  override val paymentReadiness = PaymentReadiness(
      emvDipReady = readinessFor(readyState, features.supportsEmvDips),
      emvTapReady = readinessFor(readyState, features.supportsEmvTaps),
      swipeReady = readinessFor(readyState, features.supportsSwipes),
      tmnTapReady = readinessFor(readyState, features.supportsTmnTaps),
      cardInserted = cardInserted
  )

  /**
   * Passes the message on unchanged; PublishRelay delivers it only to subscribers present at the
   * time of the call.
   */
  override fun sendMessage(message: ReaderInput) {
    outboundMessages.accept(message)
  }
}
