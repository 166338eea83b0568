package com.squareup.messages.applet

/**
 * Whether native messages are enabled.
 */
interface NativeMessagesVisibility {
  /**
   * NoopNativeMessagesVisibility returns false here on every read.
   */
  val isEnabled: Boolean
}
