package com.squareup.squarewave.gum

import com.squareup.protos.logging.events.swipe_experience.SignalFound
import java.nio.ByteBuffer

/** Takes the microphone samples a headset reader sends, and the kind of legacy reader it is. */
interface SampleProcessor {
  /** The first [bytesRead] bytes of [samples] are new 16-bit samples. */
  fun feedSamples(samples: ByteBuffer, bytesRead: Int)

  fun setLegacyReaderType(readerType: SignalFound.ReaderType)
}
