/*
 * Supplies the emoney payment processing view factory by handing a binding, built from the
 * injected layout runner factory, to the shared POS view builder base.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

class RealT2EmoneyPaymentProcessingViewFactory @Inject constructor(
  emoneyPaymentProcessingFactory: T2EmoneyPaymentProcessingLayoutRunner.Factory
) : EmoneyPaymentProcessingViewFactory,
    AbstractPosViewBuilder(
        T2EmoneyPaymentProcessingLayoutRunner.Binding(emoneyPaymentProcessingFactory)
    )
