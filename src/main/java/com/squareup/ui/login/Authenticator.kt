package com.squareup.ui.login

import com.squareup.workflow1.Workflow

/**
 * An [Authenticator] is a workflow that implements the authentication protocol.
 */
interface Authenticator : Workflow<AuthenticatorInput, AuthenticatorOutput, AuthenticatorRendering>
