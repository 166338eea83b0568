/*
 * Forwards each event from the rendering into the workflow. The authenticator turns the event into
 * an action, using the cleaned state and the props captured at render time, and the action is sent
 * to the context's sink.
 */
package com.squareup.ui.login

import com.squareup.workflow1.StatefulWorkflow

/** Sends the action for each [AuthenticatorEvent] to the action sink of [context]. */
private class RenderEventSinkHandler(
  private val context: StatefulWorkflow<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput, AuthenticatorRendering>.RenderContext,
  private val authenticator: RealAuthenticator,
  private val cleanedState: AuthenticatorState,
  private val renderProps: AuthenticatorInput
) : (AuthenticatorEvent) -> Unit {
  override fun invoke(event: AuthenticatorEvent) {
    context.actionSink.send(with(authenticator) { cleanedState.handleEvent(renderProps, event) })
  }
}
