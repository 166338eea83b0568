/*
 * Defines the contract for linking a debit card and resending the verification email. Each call
 * returns a Single that emits a State snapshot, and State's defaults describe the untouched form:
 * both flows INITIAL, no failure message, and every flag false.
 */
package com.squareup.debitcard

import com.squareup.protos.client.instantdeposits.LinkCardRequest
import com.squareup.receiving.FailureMessage
import io.reactivex.Single

/**
 * Interface to interact with debit card settings.
 */
interface DebitCardSettings {
  data class State(
    val linkCardState: LinkCardState = LinkCardState.INITIAL,
    val resendEmailState: ResendEmailState = ResendEmailState.INITIAL,
    val failureMessage: FailureMessage? = null,
    val cardUnsupported: Boolean = false,
    val clientUpgradeRequired: Boolean = false,
    val attemptFailed: Boolean = false
  )

  enum class LinkCardState {
    INITIAL, PENDING, SUCCESS, FAILURE
  }

  enum class ResendEmailState {
    INITIAL, SENT, ALREADY_VERIFIED, FAILURE
  }

  fun linkCard(linkCardRequest: LinkCardRequest): Single<State>

  fun resendEmail(): Single<State>
}
