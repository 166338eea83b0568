package com.squareup.checkoutflow

import android.os.Parcelable
import com.squareup.checkoutflow.CheckoutWorkflow.CheckoutProps
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentProps
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.sdk.reader2.services.payment.PaymentAttribution
import com.squareup.tenderpayment.TenderPaymentConfig
import com.squareup.workflow.Workflow
import kotlinx.parcelize.Parcelize

/**
 * Checkoutflow is a series of screens to get payment from a buyer.
 */
interface CheckoutWorkflow : Workflow<CheckoutProps, CheckoutResult, CheckoutWorkflowRendering> {

  sealed class CheckoutProps {

    /**
     * The config used for orders check out.
     *
     * @param orderPaymentProps contains objects and props that tie to orders.
     */
    data class OrdersCheckoutflowConfig(
      val orderPaymentProps: OrderPaymentProps
    ) : CheckoutProps()

    /**
     * The config used for bills check out
     *
     * @param tenderConfig contains tender options, and the first screen to start.
     * @param paymentConfig contains auth details and payment behavior settings.
     * @param paymentAttribution contains attribution information to pass to the payment service.
     * @param note the note written to the tender (bills only).
     * @param referenceId reference_id tag for payments flow
     */
    @Parcelize
    data class BillsCheckoutflowConfig(
      val tenderConfig: TenderPaymentConfig,
      val paymentConfig: PaymentConfig,
      val paymentAttribution: PaymentAttribution,
      val note: String?,
      val referenceId: String?
    ) : CheckoutProps(), Parcelable
  }
}
