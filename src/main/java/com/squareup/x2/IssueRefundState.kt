/*
 * Models each step of the refund flow as a closed set of states: objects for steps that carry no
 * data, and data classes where a step needs props, callbacks or an amount.
 */
package com.squareup.x2

import com.squareup.protos.common.Money
import com.squareup.refund.CardPresentRefundProps
import com.squareup.refund.CardPresentRefundResult

sealed class IssueRefundState {
  object Start : IssueRefundState()
  object PromptScreen : IssueRefundState()

  sealed class CardPresentRefundState : IssueRefundState() {
    object CardAuthorizationScreen : CardPresentRefundState()
    /**
     * Lambdas compare by identity, so two instances built with freshly created callbacks are never
     * equal, even with equal props.
     */
    data class RequestCardScreen(
      val cardPresentRefundProps: CardPresentRefundProps,
      val onCustomerChoosingAccount: () -> Unit,
      val onCustomerEnteringPin: () -> Unit,
      val onCardResult: (CardPresentRefundResult) -> Unit,
      val onCancel: () -> Unit,
    ) : CardPresentRefundState()

    object CancelCardScreen : CardPresentRefundState()
  }

  object ProcessingScreen : IssueRefundState()
  object ErrorScreen : IssueRefundState()
  /**
   * Unlike the other terminal steps, this one carries the Money amount it was created with.
   */
  data class SuccessfulPaymentScreen(val amount: Money) : IssueRefundState()
  object RefundComplete : IssueRefundState()
}
