/*
 * Holds a headset's connection and microphone status; a reader counts as connected only when both
 * are true.
 */
package com.squareup.wavpool.swipe

data class HeadsetConnectionState(
  @JvmField val connected: Boolean,
  @JvmField val hasMicInput: Boolean
) : HeadsetConnection {
  override val isReaderConnected get() = connected && hasMicInput
}
