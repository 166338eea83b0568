/*
 * Workflow contract that takes BuyerCheckoutSettings props, emits TenderPaymentOutput and renders
 * legacy screens.
 */
package com.squareup.buyercheckout

import com.squareup.tenderpayment.TenderPaymentOutput
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface BillBuyerCheckoutWorkflow :
  Workflow<BuyerCheckoutSettings, TenderPaymentOutput, Screen<*, *>>
