package com.squareup.ui.login

/**
 * Creates a [GoBackFrom] event for the given screen type.
 */
inline fun <reified R : AuthenticatorScreen> GoBackFrom() = AuthenticatorEvent.GoBackFrom(R::class.java)
