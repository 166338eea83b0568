/*
 * Bundles the PIN entry state with the bypass flag for SecureTouchWorkflowLauncher.launch.
 */
package com.squareup.securetouch

data class SecureTouchPinRequestData(
  val pinEntryState: SecureTouchPinEntryState,
  val pinBypassEnabled: Boolean
)
