/*
 * Binds the buyer checkout view factory in activity scope so that the buyer cart and payment
 * prompt renderings are built by their two layout runners.
 */
package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(boundType = BuyerCheckoutViewFactory::class, scope = ActivityScope::class)
class RealBuyerCheckoutViewFactory @Inject constructor() :
  AbstractPosViewBuilder(
      BuyerCartLayoutRunner, PaymentPromptLayoutRunner
  ), BuyerCheckoutViewFactory
