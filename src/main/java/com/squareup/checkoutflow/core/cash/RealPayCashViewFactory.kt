/*
 * Builds pay-cash views by passing AbstractPosViewBuilder a Binding made from the injected runner
 * factory.
 */
package com.squareup.checkoutflow.core.cash

import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

class RealPayCashViewFactory @Inject constructor(
  factory: PayCashLayoutRunner.Factory
) : AbstractPosViewBuilder(PayCashLayoutRunner.Binding(factory)), PayCashViewFactory
