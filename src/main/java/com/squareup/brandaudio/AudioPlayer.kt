package com.squareup.brandaudio

import java.io.FileDescriptor

/** A player of one audio clip at a time, as the brand audio players drive it (see [RealAudioPlayer]). */
interface AudioPlayer {
  fun isPlaying(): Boolean
  fun prepare()
  fun release()
  fun reset()
  fun setAudioStreamType(streamType: Int)
  fun setDataSource(fd: FileDescriptor, offset: Long, length: Long)
  fun start()
  fun setLooping(setLooping: Boolean)
  fun setOnCompletionListener(completionListener: () -> Unit)
  fun clearOnCompletionListener()
}
