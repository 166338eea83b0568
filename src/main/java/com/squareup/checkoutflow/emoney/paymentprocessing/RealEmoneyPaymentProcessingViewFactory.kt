/*
 * Supplies the processing view builder by passing a single layout-runner binding, built from the
 * injected runner factory, to AbstractPosViewBuilder.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

internal class RealEmoneyPaymentProcessingViewFactory @Inject constructor(
  emoneyPaymentProcessingFactory: EmoneyPaymentProcessingLayoutRunner.Factory
) : AbstractPosViewBuilder(
    EmoneyPaymentProcessingLayoutRunner.Binding(emoneyPaymentProcessingFactory)
),
    EmoneyPaymentProcessingViewFactory
