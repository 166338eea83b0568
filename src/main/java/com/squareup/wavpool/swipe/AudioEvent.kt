/*
 * Describes a READER event-stream event that can carry audio diagnostics next to its event value:
 * stream volumes, AudioTrack state and retries, initial audio settings and an error message.
 */
package com.squareup.wavpool.swipe

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Every diagnostic defaults to null, so a caller fills in only the fields it has.
 */
internal open class AudioEvent(
  eventValue: String,

  val systemStreamActualVolume: Float? = null,
  val systemStreamAttemptedVolume: Float? = null,
  val musicStreamActualVolume: Float? = null,
  val musicStreamAttemptedVolume: Float? = null,
  val audioTrackState: Int? = null,
  val audioTrackRetryCount: Int? = null,
  val audioTrackNumSamples: Int? = null,
  val errorMessage: String? = null,
  val initialVolume: Int? = null,
  val initialUnusedStreamVolume: Int? = null,
  val initialRingerType: Int? = null
) : EventStreamEvent(EventStream.Name.READER, eventValue)
