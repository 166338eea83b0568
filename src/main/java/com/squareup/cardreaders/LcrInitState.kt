/*
 * Models card reader initialization as a sealed set of states, where each waiting state is an
 * immutable data class holding the values obtained so far, so states with more fields carry
 * everything the smaller ones do. Ready and Failed are singletons with no payload, so none of the
 * gathered data is kept once either is reached.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired
import com.squareup.cardreader.lcr.CrTamperStatus
import com.squareup.protos.client.tarkin.ReportDamagedReaderResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow1.Worker

sealed class LcrInitState {
  object WaitingForCommsVersion : LcrInitState()
  /**
   * Holds only the comms version; reader type, serial number and firmware version appear in later
   * states.
   */
  data class WaitingForReaderReady(
    val commsVersion: OnCommsVersionAcquired
  ) : LcrInitState()

  data class WaitingForSerialNumber(
    val commsVersion: OnCommsVersionAcquired,
    val readerType: CardreaderType
  ) : LcrInitState()

  data class WaitingForFirmwareVersion(
    val commsVersion: OnCommsVersionAcquired,
    val readerType: CardreaderType,
    val serialNumber: String
  ) : LcrInitState()

  /**
   * Has the same fields as WaitingForTamperStatus, so only the type tells the two apart.
   */
  data class WaitingForFeatureFlags(
    val commsVersion: OnCommsVersionAcquired,
    val readerType: CardreaderType,
    val serialNumber: String,
    val firmwareVersion: String
  ) : LcrInitState()

  data class WaitingForTamperStatus(
    val commsVersion: OnCommsVersionAcquired,
    val readerType: CardreaderType,
    val serialNumber: String,
    val firmwareVersion: String
  ) : LcrInitState()

  data class WaitingForTamperData(
    val commsVersion: OnCommsVersionAcquired,
    val readerType: CardreaderType,
    val tamperStatus: CrTamperStatus,
    val serialNumber: String,
    val firmwareVersion: String
  ) : LcrInitState()

  /**
   * Stores the Worker whose SuccessOrFailure result answers the damaged-reader report, alongside
   * the tamper status it concerns.
   */
  data class WaitingForTamperServer(
    val commsVersion: OnCommsVersionAcquired,
    val readerType: CardreaderType,
    val tamperWorker: Worker<SuccessOrFailure<ReportDamagedReaderResponse>>,
    val tamperStatus: CrTamperStatus,
    val serialNumber: String,
    val firmwareVersion: String
  ) : LcrInitState()

  object Ready : LcrInitState()
  object Failed : LcrInitState()
}
