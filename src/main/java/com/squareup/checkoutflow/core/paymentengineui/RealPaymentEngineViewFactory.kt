/*
 * Registers the status and payment-selection layout bindings so their screens can be shown as
 * views.
 */
package com.squareup.checkoutflow.core.paymentengineui

import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

class RealPaymentEngineViewFactory @Inject constructor() :
  AbstractPosViewBuilder(
    StatusLayoutRunner.Companion,
    PaymentSelectionLayoutRunner.Companion
  ), PaymentEngineViewFactory
