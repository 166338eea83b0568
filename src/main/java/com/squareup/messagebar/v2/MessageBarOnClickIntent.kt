/*
 * Lists the targets that a message bar click can open.
 */
package com.squareup.messagebar.v2

sealed class MessageBarOnClickIntent {
  object CardReaderUI : MessageBarOnClickIntent()

  object HardwareHub : MessageBarOnClickIntent()
}
