/*
 * Turns debit-card linking and verification-email resend calls on LinkDebitCardService into
 * DebitCardSettings State values, and records analytics along the way. Each public method hands
 * off to a private chain. The service Single is converted to SuccessOrFailure, then a result
 * handler branches to a success or failure mapper. Success mappers turn the response's proto state
 * into a LinkCardState or ResendEmailState. Failure mappers build a FailureMessage and set the
 * flags the caller reads to pick its error handling. Link-card analytics also report whether the
 * account already has a linked card, read from AccountStatusSettings when each event fires.
 */
package com.squareup.debitcard

import com.squareup.debitcard.DebitCardSettings.LinkCardState
import com.squareup.debitcard.DebitCardSettings.LinkCardState.FAILURE
import com.squareup.debitcard.DebitCardSettings.ResendEmailState
import com.squareup.debitcard.DebitCardSettings.State
import com.squareup.instantdeposit.InstantDepositAnalytics
import com.squareup.protos.client.instantdeposits.LinkCardRequest
import com.squareup.protos.client.instantdeposits.LinkCardResponse
import com.squareup.protos.client.instantdeposits.LinkCardResponse.State.CLIENT_UPGRADE_REQUIRED
import com.squareup.protos.client.instantdeposits.LinkCardResponse.State.UNSUPPORTED
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailRequest
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailResponse
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailResponse.VerificationEmailState
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailResponse.VerificationEmailState.SENT
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.ReceivedResponse.Okay.Rejected
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import io.reactivex.Single
import javax.inject.Inject

class RealDebitCardSettings @Inject constructor(
  private val settings: AccountStatusSettings,
  private val linkDebitCardService: LinkDebitCardService,
  private val messageFactory: FailureMessageFactory,
  private val analytics: InstantDepositAnalytics
) : DebitCardSettings {

  override fun linkCard(linkCardRequest: LinkCardRequest): Single<State> {
    return onLinkCard(linkCardRequest)
  }

  override fun resendEmail(): Single<State> {
    return onResendEmail()
  }

  private fun onLinkCard(linkCardRequest: LinkCardRequest): Single<State> {
    return linkDebitCardService.linkCard(linkCardRequest)
        .successOrFailure()
        .map { onLinkCardResult(it) }
  }

  /**
   * The when covers both HandleSuccess and ShowFailure, so every service result becomes a State
   * for the map in onLinkCard.
   */
  private fun onLinkCardResult(result: SuccessOrFailure<LinkCardResponse>) = when (result) {
    is HandleSuccess -> onLinkCardSuccess(result.response.state)
    is ShowFailure -> onLinkCardFailure(result)
  }

  private fun onResendEmail(): Single<State> {
    return linkDebitCardService.resendVerificationEmail(ResendVerificationEmailRequest())
        .successOrFailure()
        .map { onResendEmailResult(it) }
  }

  private fun onResendEmailResult(
    result: SuccessOrFailure<ResendVerificationEmailResponse>
  ) = when (result) {
    is HandleSuccess -> onResendEmailSuccess(result.response.state)
    is ShowFailure -> onResendEmailFailure(result)
  }

  private fun onLinkCardSuccess(state: LinkCardResponse.State): State {
    // The second argument is true on success, while onLinkCardFailure passes true only when the
    // failure is a Rejected response.
    analytics.tryToLinkCard(hasLinkedCard(), true)
    analytics.cardLinkSuccess(hasLinkedCard())
    // Only VERIFICATION_PENDING maps to PENDING; every other state in a successful response maps
    // to SUCCESS.
    val linkCardState = if (state == LinkCardResponse.State.VERIFICATION_PENDING) {
      LinkCardState.PENDING
    } else {
      LinkCardState.SUCCESS
    }
    return State(linkCardState)
  }

  private fun onLinkCardFailure(failure: ShowFailure<LinkCardResponse>): State {
    val message =
      messageFactory.get(failure, R.string.card_linking_failed) { FailureMessage.Parts() }
    val received = failure.received
    // The cast relies on a Rejected failure carrying a LinkCardResponse; for other failure kinds
    // both flags stay false. Example: Rejected with UNSUPPORTED gives cardUnsupported true,
    // clientUpgradeRequired false and attemptFailed true, while a failure that is not Rejected
    // gives false for all three.
    val isCardUnsupportedError = received is Rejected &&
        (received.response as LinkCardResponse).state == UNSUPPORTED
    val isClientUpgradeRequired = received is Rejected &&
        (received.response as LinkCardResponse).state == CLIENT_UPGRADE_REQUIRED
    analytics.tryToLinkCard(hasLinkedCard(), received is Rejected)
    analytics.cardLinkFailure(hasLinkedCard(), message.title, message.body)
    return State(
        linkCardState = FAILURE,
        failureMessage = message,
        cardUnsupported = isCardUnsupportedError,
        clientUpgradeRequired = isClientUpgradeRequired,
        attemptFailed = received is Rejected
    )
  }

  private fun onResendEmailSuccess(state: VerificationEmailState): State {
    analytics.resendEmailSuccess()

    // Only SENT maps to SENT; any other verification-email state is reported as ALREADY_VERIFIED.
    val resendEmailState = if (state == SENT) {
      ResendEmailState.SENT
    } else {
      ResendEmailState.ALREADY_VERIFIED
    }
    // Only resendEmailState is set here; linkCardState and the other fields keep State's defaults.
    return State(resendEmailState = resendEmailState)
  }

  private fun onResendEmailFailure(failure: ShowFailure<ResendVerificationEmailResponse>): State {
    val message =
      messageFactory.get(failure, R.string.email_resending_failed) { FailureMessage.Parts() }
    analytics.resendEmailFailure(message.title, message.body)

    return State(
        resendEmailState = ResendEmailState.FAILURE,
        failureMessage = message
    )
  }

  /**
   * Read on each call rather than cached, so each analytics event sees the settings as they are at
   * that moment.
   */
  private fun hasLinkedCard(): Boolean {
    return settings.instantDepositsSettings.hasLinkedCard()
  }
}
