/*
 * Builds views for the checkout-complete screen by passing a CheckoutCompleteLayoutRunner binding,
 * made from the injected runner factory, to AbstractPosViewBuilder.
 */
package com.squareup.checkoutflow.core.complete

import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Anvil binds this class in ActivityScope, so any request for CheckoutCompleteViewFactory there
 * receives it.
 */
@ContributesBinding(ActivityScope::class, boundType = CheckoutCompleteViewFactory::class)
class RealCheckoutCompleteViewFactory @Inject constructor(
  checkoutCompleteFactory: CheckoutCompleteLayoutRunner.Factory
) : AbstractPosViewBuilder(CheckoutCompleteLayoutRunner.Binding(checkoutCompleteFactory)),
  CheckoutCompleteViewFactory
