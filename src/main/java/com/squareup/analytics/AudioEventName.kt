package com.squareup.analytics

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.ReaderEventLogger

/**
 * Audio-related card reader events.
 */
enum class AudioEventName(val eventValue: String) : ReaderEventLogger.CardReaderEvent {
  /** The initial audio state. */
  SET_INITIAL_AUDIO_STATE("Initial Audio State"),

  /** The volume the app sets the audio stream to. */
  SET_VOLUME("Setting Volume"),

  /** Error logged if we were unable to set the volume as expected */
  SET_VOLUME_ERROR("Set Volume Error"),

  /** Error logged if we were unable to set the ringer as expected */
  SET_RINGER_ERROR("Unable To Set Ringer"),

  /** State update slug for debug log */
  FW_UPDATE_STAY_AWAKE("Firmware Updating: Staying Awake"),

  /** State update slug for debug log */
  FW_UPDATE_ALREADY_AWAKE("Firmware Updating: Already Awake"),

  /** Slug for debug log */
  AUDIOTRACK_NOT_CREATED("Audiotrack Not Created"),

  /** Slug for debug log */
  START_RECORDING("Starting Recording"),

  /** Slug for debug log */
  STOP_RECORDING_NOT_RUNNING("Stopping Recording: Scope Not Running"),

  /** Slug for debug log */
  STOP_RECORDING_NOT_CONNECTED("Stopping Recording: Headset Not Connected");

  /**
   * The label alone, without the reader-type prefix added below.
   */
  override fun getValue() = eventValue

  /**
   * A null reader info puts the literal text "null" in front, e.g. "null Setting Volume".
   */
  override fun getValueForCardReader(cardReaderInfo: CardReaderInfo?): String =
    "${cardReaderInfo?.readerType} $eventValue"
}
