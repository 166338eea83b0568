/*
 * Turns the result of the email login call into the next workflow action. On success, the
 * two-factor and employee branches start from a state that holds the response's session token and
 * units. On failure, the error is shown over the unchanged state.
 */
package com.squareup.ui.login

import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.LoginResponse
import com.squareup.ui.login.AuthenticationCallResult.Failure
import com.squareup.ui.login.AuthenticationCallResult.Success
import com.squareup.workflow1.WorkflowAction

/**
 * Handles the result of the email/password login call. On success it continues with the captcha,
 * two-factor or employee login flow; on failure it shows the failure.
 */
private class EmailLoginCallbackHandler(
  private val state: AuthenticatorState,
  private val authenticator: RealAuthenticator,
  private val request: LoginRequest,
  private val input: AuthenticatorInput
) : (AuthenticationCallResult<LoginResponse>) -> WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
  override fun invoke(event: AuthenticationCallResult<LoginResponse>): WorkflowAction<
      AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> = when (event) {
    is Success -> {
      // Built once and shared by the two-factor and employee branches; UnitsAndMerchants wraps the
      // unit list from the response.
      val stateWithSessionData =
        state.withTemporarySessionData(
            temporarySessionToken = event.response.session_token,
            unitsAndMerchants = UnitsAndMerchants(event.response.unit)
        )

      when {
        // Captcha is checked first, so a response that asks for both captcha and two-factor goes
        // to captcha. A null flag falls back to the proto default. This branch passes the original
        // state and the whole event.
        event.response.captcha_required ?: LoginResponse.DEFAULT_CAPTCHA_REQUIRED ->
          with(authenticator) { state.handleCaptchaRequired(request, event) }

        event.response.requires_two_factor ?: LoginResponse.DEFAULT_REQUIRES_TWO_FACTOR ->
          enterState("startTwoFactorFlow",
              with(authenticator) {
                stateWithSessionData.startTwoFactorFlow(
                    event.response.two_factor_details,
                    event.response.can_use_google_authenticator,
                    event.response.can_use_sms
                )
              })

        else ->
          with(authenticator) {
            // Neither captcha nor two-factor is needed, so login goes on with the units from this
            // response.
            stateWithSessionData.startEmployeeLoginFlow(input, event.response.unit)
          }
      }
    }

    is Failure -> enterState("show emailLogin failure", state.showFailure(event))
  }
}
