/*
 * Hosts the cancel-verification workflow in the POS container. startNewWorkflow finds the runner
 * in a Mortar scope, sets its props and starts the workflow. While the scope is active, each
 * rendered screen map is pushed onto the container stack, and each result closes the workflow's
 * screens.
 */
package com.squareup.banklinking

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

class CancelVerificationWorkflowRunner @Inject constructor(
  viewFactory: CancelVerificationViewFactory,
  override val workflow1: CancelVerificationWorkflow,
  private val container: PosContainer,
  private val resultHandler: CancelVerificationWorkflowResultHandler
) : DynamicPropsWorkflowV2Runner<CancelVerificationProps, CancelVerificationOutput>(
  NAME, container.nextHistory(), viewFactory
) {
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    onResult().subscribeWith(newScope) { result ->
      if (result is CancelVerificationOutput.VerificationCanceled) {
        resultHandler.onVerificationCanceled()
      }

      // This runs for every output, cancelled or not, so the flow leaves the stack as soon as any
      // result arrives.
      container.goBackPastWorkflow(NAME)
    }
  }

  interface CancelVerificationWorkflowResultHandler {
    fun onVerificationCanceled()
  }

  companion object {
    private val NAME = CancelVerificationWorkflowRunner::class.java.name

    @JvmStatic
    fun startNewWorkflow(
      scope: MortarScope,
      props: CancelVerificationProps
    ) {
      val workflowRunner: CancelVerificationWorkflowRunner =
        scope.getWorkflowRunner(NAME)
      // Props must be set before ensureWorkflow so that the workflow starts with them.
      workflowRunner.props = props
      workflowRunner.ensureWorkflow()
    }
  }
}
