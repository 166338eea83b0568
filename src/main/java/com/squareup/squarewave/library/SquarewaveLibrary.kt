package com.squareup.squarewave.library

import com.squareup.squarewave.EventDataListener
import com.squareup.wavpool.swipe.Recorder

/** The audio side of one headset reader connection: its recorder and where its events go. */
interface SquarewaveLibrary {
  val recorder: Recorder
  val eventDataListener: EventDataListener
}
