package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.workflow1.Workflow

/**
 * Walks the buyer through the cart, the tip and the payment prompt.
 */
interface BuyerCheckoutWorkflow :
  Workflow<BuyerCheckoutProps, BuyerCheckoutOutput, BuyerCheckoutRendering>
