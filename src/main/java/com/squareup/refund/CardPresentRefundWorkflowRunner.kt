package com.squareup.refund

import shadow.mortar.MortarScope

/** Runs the card-present refund workflow in the scope of a [CardPresentRefundWorkflowScope]. */
interface CardPresentRefundWorkflowRunner {
  fun registerServices(scopeBuilder: MortarScope.Builder)
}
