package com.squareup.refund

import javax.inject.Inject
import shadow.mortar.MortarScope

/** For apps without the card-present refund workflow: its scope holds nothing. */
class NoCardPresentRefundWorkflowRunner @Inject constructor() : CardPresentRefundWorkflowRunner {
  override fun registerServices(scopeBuilder: MortarScope.Builder) = Unit
}
