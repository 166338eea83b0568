package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Has the buyer authorize a prepared Cash App payment, and says whether they did. */
interface CashAppPaymentAuthWorkflow :
  Workflow<CashAppPaymentAuthProps, CashAppPaymentAuthOutput, Map<PosLayering, Screen<*, *>>>

/** The payment the buyer is asked to authorize. */
data class CashAppPaymentAuthProps(val preparedCashAppPayment: PreparedCashAppPayment)

sealed class CashAppPaymentAuthOutput {
  object PaymentAuthorized : CashAppPaymentAuthOutput()

  object PaymentCancelled : CashAppPaymentAuthOutput()
}
