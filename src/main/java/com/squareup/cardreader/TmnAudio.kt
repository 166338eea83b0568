package com.squareup.cardreader

import kotlinx.serialization.Serializable

/** Sounds the reader asks the POS to play during an e-money transaction, named as CrsTmnAudio. */
@Serializable
enum class TmnAudio {
  TMN_AUDIO_QP_SUCCESS,
  TMN_AUDIO_ID_SUCCESS,
  TMN_AUDIO_SUICA_SUCCESS,
  TMN_AUDIO_SUICA_SUCCESS_2,
  TMN_AUDIO_FAILURE,
  TMN_AUDIO_RE_TOUCH_LOOP
}
