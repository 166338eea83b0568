package com.squareup.ui.login

/** Ignores an [AuthenticatorEvent]. */
private object IgnoreAuthenticatorEvent : (AuthenticatorEvent) -> Unit {
  /**
   * Every event is dropped with no state change or output.
   */
  override fun invoke(it: AuthenticatorEvent) {
    // ignore this
  }
}
