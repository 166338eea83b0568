/*
 * Renders a fixed spinner screen while a worker confirms the card change with the server. It then
 * emits Success, or a Failure with a title and message built from the server's answer.
 */
package com.squareup.debitcard

import com.squareup.protos.ledger.service.VerifyCardChangeRequest
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.sdk.reader.api.R
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

/**
 * Sends the confirmation token of a card change to the server once, and emits whether the new card
 * was linked.
 */
class VerifyingCardChangeWorkflow @Inject constructor(
  private val linkDebitCardService: LinkDebitCardService,
  private val failureMessageFactory: FailureMessageFactory
) : StatelessWorkflow<VerifyCardChangeProps, VerifyingCardChangeOutput, VerifyingCardChangeScreen>() {

  override fun render(
    renderProps: VerifyCardChangeProps,
    context: RenderContext
  ): VerifyingCardChangeScreen {
    // Keying the worker on the confirmation token keeps one request running across renders, and a
    // new token starts a new request.
    context.runningWorker(
        Worker.from { confirmCard(renderProps) }, key = renderProps.confirmationToken
    ) { output -> action { setOutput(output) } }
    return VerifyingCardChangeScreen
  }

  private suspend fun confirmCard(props: VerifyCardChangeProps): VerifyingCardChangeOutput {
    // The request carries the confirmation token and the unit token, both taken from props.
    val request = VerifyCardChangeRequest.Builder()
        .confirmation_token(props.confirmationToken)
        .unit_token(props.unitToken)
        .build()
    // On ShowFailure, failureMessageFactory builds the Failure's title and body and is given the
    // verify_card_change_failed string.
    return when (val result = linkDebitCardService.confirmCard(request).successOrFailure().await()) {
      is HandleSuccess -> VerifyingCardChangeOutput.Success
      is ShowFailure -> failureMessageFactory
          .get(result, R.string.verify_card_change_failed) { FailureMessage.Parts() }
          .let { VerifyingCardChangeOutput.Failure(it.title, it.body) }
    }
  }
}
