package com.squareup.swipe

import android.telephony.TelephonyManager
import com.squareup.analytics.Analytics
import com.squareup.badbus.BadBus
import com.squareup.badbus.BadBusRegistrant
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.wavpool.swipe.Headset
import com.squareup.wavpool.swipe.SwipeEvents.RecordingEvent
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Reports each time the audio reader's recorder finds the microphone taken by another app: where
 * the recorder noticed it, whether a call is going on, and whether the headset jack holds a reader.
 */
class RecorderErrorReporterListener @Inject constructor(
  private val telephonyManager: TelephonyManager,
  private val analytics: Analytics,
  private val headset: Headset
) : BadBusRegistrant {
  override fun registerOnBus(bus: BadBus): Disposable =
    bus.events(RecordingEvent::class.java).subscribe { onRecordingEvent(it) }

  private fun onRecordingEvent(event: RecordingEvent) {
    val inCall = try {
      (telephonyManager.callState != TelephonyManager.CALL_STATE_IDLE).toString()
    } catch (e: SecurityException) {
      "unknown"
    }
    val jack = headset.headsetConnectionState
    analytics.logEvent(
        RecorderBlocked("${event.location}, in call: $inCall, headset: ${jack.connected}, mic: ${jack.hasMicInput}")
    )
  }

  private class RecorderBlocked(detail: String) :
      EventStreamEvent(EventStream.Name.READER, "Audio Recorder Blocked: $detail")
}
