package com.squareup.refund

import shadow.mortar.MortarScope

/** Runs the card-present refund workflow in the scope of a [CardPresentRefundWorkflowScope]. */
interface CardPresentRefundWorkflowRunner {
  fun registerServices(scopeBuilder: MortarScope.Builder)

  /** Shows the workflow in [scope], refunding as [props] says. */
  fun start(scope: CardPresentRefundWorkflowScope, props: CardPresentRefundProps)
}
