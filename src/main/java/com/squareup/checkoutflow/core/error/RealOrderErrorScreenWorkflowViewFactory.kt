package com.squareup.checkoutflow.core.error

import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/** @see OrderErrorScreenWorkflowViewFactory */
@ContributesBinding(ActivityScope::class, boundType = OrderErrorScreenWorkflowViewFactory::class)
class RealOrderErrorScreenWorkflowViewFactory @Inject constructor() :
  AbstractPosViewBuilder(OrderErrorScreenWorkflowLayoutRunner),
  OrderErrorScreenWorkflowViewFactory
