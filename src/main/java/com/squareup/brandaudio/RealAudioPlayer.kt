/*
 * Adapts the platform MediaPlayer to the AudioPlayer interface by forwarding each call to the
 * inherited implementation, so callers can create it through a factory and use it only through
 * that interface.
 */
package com.squareup.brandaudio

import android.media.MediaPlayer
import java.io.FileDescriptor

class RealAudioPlayer : MediaPlayer(), AudioPlayer {
  override fun isPlaying() = super.isPlaying()

  override fun prepare() = super.prepare()

  override fun release() = super.release()

  override fun reset() = super.reset()

  override fun setAudioStreamType(streamType: Int) = super.setAudioStreamType(streamType)

  override fun setDataSource(fd: FileDescriptor, offset: Long, length: Long) = super.setDataSource(fd, offset, length)

  override fun start() = super.start()

  override fun setLooping(setLooping: Boolean) = super.setLooping(setLooping)

  /**
   * Wraps the no-argument lambda in the platform listener and ignores the MediaPlayer argument
   * that the listener receives.
   */
  override fun setOnCompletionListener(completionListener: () -> Unit) {
    super.setOnCompletionListener { completionListener.invoke() }
  }

  /**
   * Passing null removes any listener set through setOnCompletionListener.
   */
  override fun clearOnCompletionListener() = super.setOnCompletionListener(null)
}
