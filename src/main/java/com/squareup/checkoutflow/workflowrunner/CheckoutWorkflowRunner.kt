package com.squareup.checkoutflow.workflowrunner

import com.squareup.checkoutflow.CheckoutResult
import com.squareup.checkoutflow.CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import shadow.mortar.MortarScope

/**
 * Runs the checkout flow in the container, from [start] to its [CheckoutResult].
 */
interface CheckoutWorkflowRunner : PosWorkflowRunner<CheckoutResult> {
  /** Starts (or goes on with) a checkout of [startArg]. */
  fun start(startArg: BillsCheckoutflowConfig)

  /** Whether [screen] is one of the select method screens of the running checkout. */
  fun isSelectMethodScreen(screen: ContainerTreeKey?): Boolean

  /** Names the key the checkout's screens sit under. */
  interface CheckoutScopeParentProvider {
    val checkoutScopeParent: ContainerTreeKey
  }

  interface ParentComponent {
    fun checkoutWorkflowRunner(): CheckoutWorkflowRunner
  }

  companion object {
    /** The name the runner is registered under in its Mortar scope. */
    val name: String = CheckoutWorkflowRunner::class.java.name

    fun get(scope: MortarScope): CheckoutWorkflowRunner = scope.getWorkflowRunner(name)
  }
}
