package com.squareup.tmn

/** What the parent asks the TMN workflows to do on this render. */
sealed class Action {
  object StartPayment : Action()

  object NoOp : Action()

  object CancelPayment : Action()

  object CancelPaymentRequest : Action()
}
