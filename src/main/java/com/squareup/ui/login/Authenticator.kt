package com.squareup.ui.login

import com.squareup.workflow1.Workflow

/**
 * An [Authenticator] is a workflow that implements the authentication protocol.
 */
interface Authenticator : Workflow<AuthenticatorInput, AuthenticatorOutput, AuthenticatorRendering>

val DEVICE_CODE_SUPPORTED_LENGTH = setOf(6, 12)
/**
 * The longest accepted device code: the max of 6 and 12 is 12.
 */
val DEVICE_CODE_MAX_LENGTH = DEVICE_CODE_SUPPORTED_LENGTH.max()
