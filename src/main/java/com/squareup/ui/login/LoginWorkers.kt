/*
 * Builds workflow Workers for login network calls. resetPassword wraps the endpoint's reset
 * request for one email. The Worker's run turns the response into a Flowable and then a coroutine
 * Flow.
 */
package com.squareup.ui.login

import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.ForgotPasswordBody
import com.squareup.server.account.ForgotPasswordResponse
import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class LoginWorkers @Inject constructor(
  private val authenticationServiceEndpoint: AuthenticationServiceEndpoint
) {
  fun resetPassword(email: String): Worker<SuccessOrFailure<ForgotPasswordResponse>> {
      return object : Worker<SuccessOrFailure<ForgotPasswordResponse>> {
          /**
           * The endpoint is called inside run, so creating the Worker alone makes no request.
           */
          override fun run(): Flow<SuccessOrFailure<ForgotPasswordResponse>> =
              authenticationServiceEndpoint.resetPassword(
                  ForgotPasswordBody(email)
              ).toFlowable().asFlow()
      }
  }
}
