/*
 * Pairs a list of screen renderings with an Operation, empty and NONE by default.
 */
package com.squareup.ui.login

data class AuthenticatorRendering(
  val screens: List<AuthenticatorScreenRendering> = emptyList(),
  val operation: Operation = Operation.NONE
)
