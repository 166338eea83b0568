package com.squareup.ui.login

import com.squareup.account.SecretString

/** Authentication can either end by canceling or receiving a session token. */
sealed class AuthenticatorOutput {
  /**
   * Outputs emitted once a merchant has been associated.
   */
  sealed class MerchantAssociated : AuthenticatorOutput() {
    /**
     * Every merchant-associated output carries a session token and the state to resume from.
     */
    abstract val sessionToken: SecretString
    abstract val resumeState: AuthenticatorState

    /**
     * Intermediate output carrying a session token and the state to resume from,
     * before a unit has been selected.
     */
    data class BeforeUnitSelection(
      override val sessionToken: SecretString,
      override val resumeState: AuthenticatorState
    ) : MerchantAssociated()
  }

  /**
   * Ends the flow: cancel, create account, or a fetched token with its method. unitToken stays
   * null unless it is passed in.
   */
  sealed class FinalResult : AuthenticatorOutput() {

    /**
     * Sign-in was canceled.
     */
    object Canceled : FinalResult()

    /** The user chose to create an account. */
    object CreateAccount : FinalResult()

    /** The user obtained a session token. */
    data class SessionTokenFetched(
      val token: SecretString,
      val authenticationMethod: AuthenticationMethod,
      val unitToken: String? = null
    ) : FinalResult() {

      /** Method by which the session token was retrieved */
      enum class AuthenticationMethod { EMAIL_PASSWORD, DEVICE_CODE }
    }
  }
}
