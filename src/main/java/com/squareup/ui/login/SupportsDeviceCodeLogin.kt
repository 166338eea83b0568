package com.squareup.ui.login

/** Whether this app lets a device log in with a device code. */
interface SupportsDeviceCodeLogin {
  val enabled: Boolean
}
