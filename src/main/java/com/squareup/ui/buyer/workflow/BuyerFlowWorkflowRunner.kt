package com.squareup.ui.buyer.workflow

import com.squareup.container.PosWorkflowRunner
import com.squareup.ui.buyer.BuyerScopeInput

/**
 * Runs the buyer flow's workflow screens (tip, signature, receipt, checkout complete...) over the
 * buyer scope, one [BuyerScopeInput] at a time.
 */
interface BuyerFlowWorkflowRunner : PosWorkflowRunner<BuyerWorkflowResult> {
  /** Stops what runs and shows [initEvent] instead. */
  fun start(initEvent: BuyerScopeInput)

  fun isWorkflowRunning(): Boolean

  interface ParentComponent {
    fun buyerScopeWorkflowRunner(): BuyerFlowWorkflowRunner
  }
}
