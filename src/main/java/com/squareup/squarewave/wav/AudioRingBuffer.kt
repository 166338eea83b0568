package com.squareup.squarewave.wav

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.inject.Inject

/**
 * The last [CAPACITY_SAMPLES] 16-bit samples recorded from the headset jack, oldest first, kept so
 * the audio of a failed swipe can be looked at afterwards.
 */
@SingleIn(AppScope::class)
class AudioRingBuffer @Inject constructor() {
  private val samples = ShortArray(CAPACITY_SAMPLES)
  private var next = 0
  private var size = 0

  /** Adds the first [bytesRead] bytes of [buffer], little-endian 16-bit samples. */
  @Synchronized fun write(buffer: ByteBuffer, bytesRead: Int) {
    val shorts = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN)
    shorts.rewind()
    repeat(bytesRead / 2) {
      samples[next] = shorts.short
      next = (next + 1) % CAPACITY_SAMPLES
      if (size < CAPACITY_SAMPLES) size++
    }
  }

  @Synchronized fun snapshot(): ShortArray =
    ShortArray(size) { samples[(next - size + it + CAPACITY_SAMPLES) % CAPACITY_SAMPLES] }

  companion object {
    /** Five seconds at 44.1 kHz. */
    const val CAPACITY_SAMPLES = 5 * 44_100
  }
}
