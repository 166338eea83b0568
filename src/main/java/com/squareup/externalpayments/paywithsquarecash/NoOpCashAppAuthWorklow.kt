/*
 * Takes the place of the Cash App payment authorization workflow where no Cash App payment can be
 * taken; it has no state and renders nothing.
 */
package com.squareup.externalpayments.paywithsquarecash

import com.squareup.container.PosLayering
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthOutput
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthProps
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/** For apps that take no Cash App payments: their checkouts never start this workflow. */
class NoOpCashAppAuthWorklow @Inject constructor() :
  StatelessWorkflow<CashAppPaymentAuthProps, CashAppPaymentAuthOutput, Map<PosLayering, Screen<*, *>>>(),
  CashAppPaymentAuthWorkflow {
  /**
   * Rendering fails at once with UnsupportedOperationException. A parent that renders this
   * workflow therefore fails in that render pass and gets no screens or output.
   */
  override fun render(
    renderProps: CashAppPaymentAuthProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> =
    throw UnsupportedOperationException("Cash App payments are not taken here.")
}
