package com.squareup.tmn

/** What the parent asks the TMN workflows to do on this render. */
enum class Action {
  StartPayment,
  NoOp,
  CancelPayment,
  CancelPaymentRequest
}
