package com.squareup.ui.buyer

import com.squareup.dagger.Components
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import shadow.mortar.MortarScope

/** Starts the buyer flow's workflow on [input], from the scope of a bootstrap screen under it. */
internal fun startBuyerWorkflow(scope: MortarScope, input: BuyerScopeInput) =
  Components.componentInParent(scope, BuyerFlowWorkflowRunner.ParentComponent::class.java)
      .buyerScopeWorkflowRunner()
      .start(input)
