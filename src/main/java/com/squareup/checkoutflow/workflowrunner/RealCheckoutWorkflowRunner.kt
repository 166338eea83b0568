/*
 * Runs the checkout workflow and shows its screens in the POS container. The workflow is wrapped
 * so that only its first CheckoutResult comes out. Each rendering's posLayering map becomes the
 * layered screens, and every screen in each emitted stack is reparented under the checkout scope
 * parent before being pushed to the container. start must be called to supply props and launch the
 * workflow.
 */
package com.squareup.checkoutflow.workflowrunner

import com.squareup.checkoutflow.CheckoutResult
import com.squareup.checkoutflow.CheckoutWorkflow
import com.squareup.checkoutflow.CheckoutWorkflowRendering
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.container.AbstractPosWorkflowRunner
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosLayering
import com.squareup.container.WorkflowTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.tenderpayment.PaymentViewFactory
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.legacy.Screen
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

/**
 * Handles pushing [CheckoutWorkflow] renderings to the container.
 *
 * Also ensures [CheckoutWorkflow] cancels itself as soon as the first output comes out of the
 * Runner, by wrapping it in [CancelAfterOneOutputCheckoutWorkflow].
 */
@SingleIn(ActivityScope::class)
internal class RealCheckoutWorkflowRunner @Inject constructor(
  checkoutWorkflow: CheckoutWorkflow,
  private val paymentViewFactory: PaymentViewFactory,
  private val checkoutScopeParentProvider: CheckoutWorkflowRunner.CheckoutScopeParentProvider,
  private val paymentProcessingEventSink: PaymentProcessingEventSink,
  private val container: PosContainer
) : AbstractPosWorkflowRunner<CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig, CheckoutResult, CheckoutWorkflowRendering>(
  CheckoutWorkflowRunner.name,
  container.nextHistory(),
  true
), CheckoutWorkflowRunner {
  override val viewFactory: PaymentViewFactory = paymentViewFactory

  /**
   * After the first CheckoutResult, the wrapper stops rendering checkoutWorkflow and returns an
   * empty rendering marked CheckoutNotCancelable, so no checkout screens follow that output.
   */
  override val workflow = CancelAfterOneOutputCheckoutWorkflow(checkoutWorkflow)

  override fun renderingToLayering(rendering: CheckoutWorkflowRendering) : Map<PosLayering, Screen<*, *>> {
    return rendering.posLayering
  }

  /**
   * True only for a WorkflowTreeKey whose screenKey the payment view factory matches as the
   * select-method screen; a null key or any other key type gives false.
   */
  override fun isSelectMethodScreen(screen: ContainerTreeKey?): Boolean {
    if (screen == null) return false

    return (screen as? WorkflowTreeKey)?.let {
      paymentViewFactory.matchesSelectMethodKey(it.screenKey)
    } ?: false
  }

  /**
   * The parent is read from checkoutScopeParentProvider again for each emitted stack, not once for
   * the life of the runner.
   */
  override fun onUpdateScreens() =
      super.onUpdateScreens().map { stack ->
        stack.map { it.reparent(checkoutScopeParentProvider.checkoutScopeParent) }
      }

  /** The checkout's screens go on the container's stack while the scope that runs it lasts. */
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribeWith(newScope, container::pushStack)
  }

  override fun start(startArg: CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig) {
    // The sink hears of the payment before the workflow starts, and props is set before
    // ensureWorkflow so that the workflow runs with this config.
    paymentProcessingEventSink.paymentStarted()
    props = startArg
    ensureWorkflow()
  }
}
