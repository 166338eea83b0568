/*
 * Converts an upgrade session two-factor response into a TokenAndDeviceDetails pair, copying the
 * response's session token and trusted device details as they are.
 */
package com.squareup.ui.login

import com.squareup.protos.register.api.UpgradeSessionTwoFactorResponse
import com.squareup.ui.login.RealAuthenticator.TokenAndDeviceDetails

/** Maps an [UpgradeSessionTwoFactorResponse] to a [TokenAndDeviceDetails]. */
private object UpgradeSessionTwoFactorResponseMapper :
  (UpgradeSessionTwoFactorResponse) -> TokenAndDeviceDetails {
  override fun invoke(it: UpgradeSessionTwoFactorResponse): TokenAndDeviceDetails =
    TokenAndDeviceDetails(it.session_token, it.trusted_device_details)
}
