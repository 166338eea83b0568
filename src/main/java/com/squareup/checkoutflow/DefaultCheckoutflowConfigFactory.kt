/*
 * Builds the bills checkout props for a given start step and payment config, filling in tender
 * options from TenderOptionListsFactory and a POS payment attribution.
 */
package com.squareup.checkoutflow

import com.squareup.buyercheckout.CustomerCheckoutSettings
import com.squareup.checkoutflow.CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.checkoutflow.datamodels.payment.posAttribution
import com.squareup.tenderpayment.TenderPaymentConfig
import com.squareup.tenderpayment.TenderPaymentConfig.StartAtStep
import com.squareup.tenderpayment.TenderPaymentConfig.StartAtStep.BUYER_CHECKOUT
import com.squareup.tenderpayment.TenderPaymentConfig.StartAtStep.DEFAULT
import javax.inject.Inject

class DefaultCheckoutflowConfigFactory
@Inject constructor(
  private val customerCheckoutSettings: CustomerCheckoutSettings,
  private val tenderOptionListsFactory: TenderOptionListsFactory
) : CheckoutflowConfigFactory {
  // Builds a new config on each call and reads the tender option lists from the injected factory
  // each time; note and referenceId are always null and attribution always comes from
  // posAttribution().
  override fun createCheckoutFlowConfig(
    step: StartAtStep,
    paymentConfig: PaymentConfig
  ): BillsCheckoutflowConfig =
    // The default step is replaced with buyer checkout when default customer checkout is enabled.
    BillsCheckoutflowConfig(
      tenderConfig = TenderPaymentConfig(
        tenderOptionLists = tenderOptionListsFactory.tenderOptionLists,
        startAtStep = if (step == DEFAULT && customerCheckoutSettings.isDefaultCustomerCheckoutEnabled) {
          BUYER_CHECKOUT
        } else {
          // Every other case keeps the caller's step: BUYER_CHECKOUT or any non-DEFAULT step
          // passes through whatever the setting, and DEFAULT with the setting off stays DEFAULT.
          step
        }
      ),
      paymentConfig = paymentConfig,
      paymentAttribution = posAttribution(),
      referenceId = null,
      note = null
    )
}
