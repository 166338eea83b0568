package com.squareup.ui.login

import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.ui.login.AuthenticationCallResult.Success

/** Updates [state] with the session token from the given successful select unit [response]. */
private class SelectUnitResponseUpdate(
  private val state: AuthenticatorState,
  private val response: AuthenticationCallResult<SelectUnitResponse>
) : (AuthenticatorState) -> AuthenticatorState {
  /**
   * The response must be a Success, or the cast throws. The result is built from the captured
   * state; the argument is not read.
   */
  override fun invoke(it: AuthenticatorState) = state.withTemporarySessionData(
      temporarySessionToken = (response as Success).response.session_token
  )
}
