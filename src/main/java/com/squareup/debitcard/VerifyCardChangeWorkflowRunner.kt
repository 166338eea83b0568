/*
 * Hosts VerifyCardChangeWorkflow in the PosContainer. startNewWorkflow looks the runner up by NAME
 * in a Mortar scope, sets its props and then ensures the workflow runs. While the scope is
 * entered, each screen update is pushed onto the container stack. A result sends the container
 * back past this workflow's screens.
 */
package com.squareup.debitcard

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

/**
 * Runs the [VerifyCardChangeWorkflow] in the container, and leaves its screens once it finishes.
 */
class VerifyCardChangeWorkflowRunner @Inject constructor(
  viewFactory: VerifyCardChangeViewFactory,
  override val workflow1: VerifyCardChangeWorkflow,
  private val container: PosContainer
) : DynamicPropsWorkflowV2Runner<VerifyCardChangeProps, Unit>(
  NAME,
  container.nextHistory(),
  viewFactory
) {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    // The output is Unit, so any result ends the flow.
    onResult().subscribeWith(newScope) { container.goBackPastWorkflow(NAME) }
  }

  companion object {
    private val NAME = VerifyCardChangeWorkflowRunner::class.java.name

    /** Starts confirming the card change that [props] names. */
    @JvmStatic
    fun startNewWorkflow(
      scope: MortarScope,
      props: VerifyCardChangeProps
    ) {
      val runner = scope.getWorkflowRunner<VerifyCardChangeWorkflowRunner>(NAME)
      runner.props = props
      runner.ensureWorkflow()
    }
  }
}
