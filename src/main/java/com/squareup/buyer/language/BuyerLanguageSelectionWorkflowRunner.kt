/*
 * Runner for the language selection workflow, looked up in a Mortar scope under its class name;
 * the bootstrap screen calls startWorkflow when it registers.
 */
package com.squareup.buyer.language

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import shadow.mortar.MortarScope

interface BuyerLanguageSelectionWorkflowRunner : PosWorkflowRunner<BuyerLanguageSelectionOutput> {
  companion object {
    val NAME: String = BuyerLanguageSelectionWorkflowRunner::class.java.name

    operator fun get(scope: MortarScope): BuyerLanguageSelectionWorkflowRunner =
      scope.getWorkflowRunner(NAME)
  }

  fun startWorkflow()
}
