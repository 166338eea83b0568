/*
 * Starts the secure touch flow under a parent scope for the given PIN request data.
 */
package com.squareup.securetouch

import com.squareup.ui.main.RegisterTreeKey

interface SecureTouchWorkflowLauncher {
  fun launch(
    parentScope: RegisterTreeKey,
    secureTouchPinRequestData: SecureTouchPinRequestData
  )
}
