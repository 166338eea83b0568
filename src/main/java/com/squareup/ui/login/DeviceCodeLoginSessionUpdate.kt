package com.squareup.ui.login

import com.squareup.protos.register.api.LoginResponse

/**
 * Updates [state] with the session token from the given successful device code login [response].
 */
private class DeviceCodeLoginSessionUpdate(
  private val state: AuthenticatorState,
  private val response: AuthenticationCallResult<LoginResponse>
) : (AuthenticatorState) -> AuthenticatorState {
  /**
   * The response must be a Success, or the cast throws ClassCastException. The result is built
   * from the captured state; the argument is not read.
   */
  override fun invoke(it: AuthenticatorState) = state.withTemporarySessionData(
      temporarySessionToken = (response as AuthenticationCallResult.Success).response.session_token
  )
}
