package com.squareup.wavpool.swipe

/** What the headset jack has plugged in. */
interface HeadsetConnection {
  /** A headset reader is in the jack: something plugged in, with a microphone line. */
  val isReaderConnected: Boolean
}
