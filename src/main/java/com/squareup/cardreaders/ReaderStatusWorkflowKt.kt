/*
 * Turns the reader messenger's response stream into workflow workers, one for battery status and
 * one for card presence. Each worker keeps only its own message type, can ask the reader for the
 * current value once subscribed, and maps each message to the value the workflow stores.
 */
@file:JvmName("ReaderStatusWorkflowKt")

package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardPresenceChanged
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.OnPowerStatus
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreaders.BatteryState.HasBattery
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.asWorker

internal fun SingleCardreaderMessenger.batteryWorker(
    requestCurrentStatus: Boolean,
    readerType: CardreaderType
): Worker<HasBattery> = responses
    .ofType(OnPowerStatus::class.java)
    .doAfterSubscribe {
      // The request is sent only after subscribing, so the reply reaches the filter; with false,
      // only reports that the reader sends on its own get through.
      if (requestCurrentStatus) send(
          ReaderMessage.ReaderInput.PowerFeatureMessage.RequestPowerStatus
      )
    }
    .map { batteryState ->
      HasBattery(
          batteryStatus = batteryState.batteryMode,
          batteryPercentage = batteryState.percentage,
          batteryLevel = BatteryUtil.batteryLevel(
              readerType,
              batteryState.batteryMode,
              batteryState.percentage
          )
      )
    }
    .asWorker()

internal fun SingleCardreaderMessenger.cardPresenceWorker(
  requestCurrentStatus: Boolean
): Worker<Boolean> {
  return responses
      .ofType(OnCardPresenceChanged::class.java)
      .doAfterSubscribe {
        if (requestCurrentStatus) send(ReaderMessage.ReaderInput.PaymentFeatureMessage.CheckCardPresence)
      }
      .map { it.present }
      .asWorker()
}
