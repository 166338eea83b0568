/*
 * Drives the forgot-password screen, starting Idle and moving to a Requested state that is either
 * Loading or Failed. Submitting an email from the rendering sets Loading, and render then runs the
 * reset-password worker for that email. On success a server-supplied toast may appear and the
 * workflow emits Dismiss with the email. On failure it stores a FailureMessage in Failed, whose
 * handlers either retry with the same email or return to Idle.
 */
package com.squareup.ui.login.workflows

import android.widget.Toast
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.ForgotPasswordResponse
import com.squareup.ui.login.AuthenticatorScreen.ForgotPassword
import com.squareup.ui.login.AuthenticatorScreenRendering.ForgotPasswordRendering
import com.squareup.ui.login.LoginWorkers
import com.squareup.ui.login.workflows.ForgotPasswordWorkflow.State.Idle
import com.squareup.ui.login.workflows.ForgotPasswordWorkflow.State.Requested
import com.squareup.ui.login.workflows.ForgotPasswordWorkflow.State.Requested.RequestedState.Failed
import com.squareup.ui.login.workflows.ForgotPasswordWorkflow.State.Requested.RequestedState.Loading
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.ToastFactory
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

class ForgotPasswordWorkflow @Inject constructor(
  private val workers: LoginWorkers,
  private val failureMessageFactory: FailureMessageFactory,
  private val toastFactory: ToastFactory
) : StatefulWorkflow<ForgotPassword, ForgotPasswordWorkflow.State, ForgotPasswordWorkflow.Output,
  ForgotPasswordRendering>() {

  /**
   * Dismiss is emitted both when the user backs out and after a successful reset, carrying the
   * email back to the parent.
   */
  sealed class Output {
    data class Dismiss(val email: String?) : Output()
  }

  /**
   * Both Requested variants keep the email so that a retry from Failed can resend it without
   * asking the user again.
   */
  sealed class State {
    object Idle : State()
    data class Requested(val state: RequestedState) : State() {
      sealed class RequestedState {
        data class Loading(val email: String) : RequestedState()
        data class Failed(val email: String, val message: FailureMessage) : RequestedState()
      }
    }
  }

  override fun initialState(
    props: ForgotPassword,
    snapshot: Snapshot?
  ): State = State.Idle

  /**
   * No snapshot is written, so after a restore initialState yields Idle and any in-flight request
   * is not resumed.
   */
  override fun snapshotState(state: State): Snapshot? = null

  override fun render(
    renderProps: ForgotPassword,
    renderState: State,
    context: RenderContext
  ): ForgotPasswordRendering {
    val requestState = when (renderState) {
      is Requested -> {
        when (val currentState = renderState.state) {
          is Loading -> {
            // The worker runs only while render keeps reaching this branch; once the state leaves
            // Loading it stops. A retry from Failed sets Loading again, so the request is sent
            // again.
            context.runningWorker(workers.resetPassword(currentState.email)) {
              handleForgotPasswordResponse(currentState.email, it)
            }
            ForgotPasswordRendering.RequestState.Loading(
              ResourceString(R.string.forgot_password_sending)
            )
          }
          is Failed -> {
            ForgotPasswordRendering.RequestState.Failed(
              currentState.message.title,
              currentState.message.body,
              context.eventHandler {
                state = Requested(Loading(currentState.email))
              },
              context.eventHandler {
                state = Idle
              }
            )
          }
        }
      }
      else -> null
    }
    // requestState is null while Idle, so the rendering then carries no request progress or error.
    return ForgotPasswordRendering(
        renderProps.emailForPrefill,
        renderProps.isWorldEnabled,
        context.eventHandler { email: String ->
          state = Requested(Loading(email))
        },
        context.eventHandler { email: String ->
          setOutput(Output.Dismiss(email))
        },
        requestState
    )
  }

  private fun handleForgotPasswordResponse(
    email: String,
    successOrFailure: SuccessOrFailure<ForgotPasswordResponse>
  ) = action {
    when (successOrFailure) {
      is SuccessOrFailure.HandleSuccess -> {
        showForgotPasswordToast(successOrFailure.response.message)
        setOutput(Output.Dismiss(email))
      }
      is SuccessOrFailure.ShowFailure -> {
        // The lambda maps the failed response's title and message into Parts, and the
        // forgot_password_failed string resource is also passed to the factory.
        val message = failureMessageFactory.get(successOrFailure, R.string.forgot_password_failed) {
          FailureMessage.Parts(it.title, it.message)
        }
        state = Requested(Failed(email, message))
      }
    }
  }

  private fun showForgotPasswordToast(
    message: String?
  ) {
    // A null or empty server message shows no toast, but the Dismiss output is still emitted.
    if (message.isNullOrEmpty()) {
      return
    }
    toastFactory.showText(message, Toast.LENGTH_SHORT)
  }
}
