/*
 * Answers reader queries from a snapshot of Cardreaders' current state, turning each Cardreader
 * into a ReaderInfo. It keeps no reader state of its own, so each call reflects the readers at
 * that moment. Each query logs its analytics event before reading.
 */
package com.squareup.sdk.reader2.cardreader

import com.squareup.analytics.Analytics
import com.squareup.cardreaders.BatteryState
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.Readiness
import com.squareup.cardreaders.batteryState
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader2.shared.ReaderSdkActionEvent
import com.squareup.sdk.reader2.shared.ReaderSdkActionEvent.EventType
import javax.inject.Inject

/**
 * The readers [Cardreaders] knows of, as [ReaderInfo]s.
 */
@SingleIn(AppScope::class)
class RealReaderManager @Inject constructor(
  private val cardreaders: Cardreaders,
  private val analytics: Analytics
) : ReaderManager {
  override fun getReaders(): List<ReaderInfo> {
    analytics.logEvent(ReaderSdkActionEvent(EventType.READERS_GET_ALL_RESULT))
    return known().map { it.toReaderInfo() }
  }

  override fun getReader(id: String): ReaderInfo? {
    analytics.logEvent(ReaderSdkActionEvent(EventType.READERS_GET_ONE_RESULT))
    // Maps every known reader and then picks the first with a matching id; an unknown id gives
    // null.
    return known().map { it.toReaderInfo() }.firstOrNull { it.id == id }
  }

  /** The state holds the latest readers, so this does not wait. */
  private fun known(): Collection<Cardreader> =
    cardreaders.cardreadersState.blockingFirst().allCardreaders

  private fun Cardreader.toReaderInfo(): ReaderInfo {
    // Only a connected smart reader reports a serial number and firmware; for any other reader
    // both stay null.
    val smart = this as? Cardreader.Connected.ConnectedSmart
    // The Connecting branch comes first, and in a when the first matching branch wins, so a reader
    // it matches never reaches the Disconnected branch. A battery percentage is set only when the
    // battery state is HasBattery.
    return ReaderInfo(
        id = identifier.id(),
        name = identifier.name,
        state = when (this) {
          is Cardreader.Disconnected.Connecting -> ReaderInfo.State.CONNECTING
          is Cardreader.Disconnected -> ReaderInfo.State.DISCONNECTED
          is Cardreader.Connected -> with(paymentReadiness) {
            // One ready method is enough: with swipe Ready but dip and tap not, the reader is
            // READY; with none Ready, it is NOT_READY.
            if (listOf(emvDipReady, emvTapReady, swipeReady).any { it is Readiness.Ready }) {
              ReaderInfo.State.READY
            } else {
              ReaderInfo.State.NOT_READY
            }
          }
        },
        serialNumber = smart?.serialNumber,
        firmwareVersion = smart?.firmwareVersion,
        batteryPercent = (batteryState() as? BatteryState.HasBattery)?.batteryPercentage
    )
  }

  /** A Bluetooth reader by its address; the one audio, internal or embedded reader by its kind. */
  private fun CardreaderIdentifier.id(): String = when (this) {
    is CardreaderIdentifier.BleCardreaderIdentifier -> address
    is CardreaderIdentifier.AudioCardreaderIdentifier -> "audio"
    is CardreaderIdentifier.InternalCardreaderIdentifier -> "internal"
    is CardreaderIdentifier.EmbeddedCardreaderIdentifier -> "embedded"
  }
}
