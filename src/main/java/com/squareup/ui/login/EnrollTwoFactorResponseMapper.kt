/*
 * Converts an enroll two-factor response into a TokenAndDeviceDetails pair, copying its session
 * token and trusted device details unchanged.
 */
package com.squareup.ui.login

import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.ui.login.RealAuthenticator.TokenAndDeviceDetails

/** Maps an [EnrollTwoFactorResponse] to a [TokenAndDeviceDetails]. */
private object EnrollTwoFactorResponseMapper :
  (EnrollTwoFactorResponse) -> TokenAndDeviceDetails {
  override fun invoke(it: EnrollTwoFactorResponse): TokenAndDeviceDetails =
    TokenAndDeviceDetails(it.session_token, it.trusted_device_details)
}
