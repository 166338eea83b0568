/*
 * Runs the instrument-changed workflow inside a PosContainer. startNewWorkflow finds the runner
 * registered in a scope under NAME, gives it props and ensures the workflow is running. On
 * entering a scope, the runner pushes each screen update onto the container stack. On each result,
 * it tells the result handler which choice was made and then goes back past the workflow.
 */
package com.squareup.ui.instantdeposits

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.instantdeposit.InstrumentChangedOutput
import com.squareup.instantdeposit.InstrumentChangedProps
import com.squareup.instantdeposit.InstrumentChangedViewFactory
import com.squareup.instantdeposit.InstrumentChangedWorkflow
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

class InstrumentChangedWorkflowRunner @Inject constructor(
  viewFactory: InstrumentChangedViewFactory,
  override val workflow1: InstrumentChangedWorkflow,
  private val container: PosContainer,
  private val resultHandler: InstrumentChangedWorkflowResultHandler
) :
  DynamicPropsWorkflowV2Runner<InstrumentChangedProps, InstrumentChangedOutput>(
    NAME, container.nextHistory(), viewFactory
  ) {
  companion object {
    private val NAME = InstrumentChangedWorkflowRunner::class.java.name

    @JvmStatic
    fun startNewWorkflow(
      scope: MortarScope,
      props: InstrumentChangedProps
    ) {
      val runner = scope.getWorkflowRunner<InstrumentChangedWorkflowRunner>(NAME)
      // Props are assigned before ensureWorkflow is called, so the workflow can use them when it
      // starts.
      runner.props = props
      runner.ensureWorkflow()
    }
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens().subscribeWith(newScope) { container.pushStack(it) }
    onResult().subscribeWith(newScope) { output: InstrumentChangedOutput ->
      if (output == InstrumentChangedOutput.Continue) {
        resultHandler.onContinueInstantTransfer()
      } else if (output == InstrumentChangedOutput.LinkADifferentAccount) {
        resultHandler.onLinkADifferentAccount()
      }
      // This runs for every output, including any other than Continue and LinkADifferentAccount,
      // so the workflow's screens are popped after the handler is called.
      container.goBackPastWorkflow(NAME)
    }
  }

  interface InstrumentChangedWorkflowResultHandler {
    fun onContinueInstantTransfer()
    fun onLinkADifferentAccount()
  }
}
