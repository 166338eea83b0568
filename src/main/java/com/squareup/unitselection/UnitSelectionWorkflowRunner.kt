/*
 * Runs the unit selection workflow inside the POS container. startWorkflow stores the props and
 * ensures the workflow is running, and each rendering is pushed onto the container stack. Any
 * result ends the flow, and only a UnitSelectionChanged output is passed to the output handler
 * first.
 */
package com.squareup.unitselection

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

/**
 *  Runner for [UnitSelectionWorkflow]
 */
class UnitSelectionWorkflowRunner  @Inject constructor(
    override val workflow1: UnitSelectionWorkflow,
    private val container: PosContainer,
    private val outputHandler: UnitSelectionOutputHandler,
    viewFactory: UnitSelectionViewFactory
) : DynamicPropsWorkflowV2Runner<UnitSelectionProps, UnitSelectionOutput>(
    NAME, container.nextHistory(), viewFactory
) {
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    onResult().subscribeWith(newScope) { output ->
      if (output is UnitSelectionOutput.UnitSelectionChanged) {
        outputHandler.onUnitSelectionUpdated(output.units)
      }
      // Runs for every output, including ones that are not UnitSelectionChanged, so any result
      // leaves the workflow.
      container.goBackPastWorkflow(NAME)
    }
  }

  fun startWorkflow(props: UnitSelectionProps) {
    // The props are assigned before ensureWorkflow is called.
    this.props = props
    ensureWorkflow()
  }

  companion object {
    val NAME = UnitSelectionWorkflowRunner::class.java.name

    /**
     * Finds the runner registered under NAME in the given scope.
     */
    internal fun get(scope: MortarScope) = scope.getWorkflowRunner<UnitSelectionWorkflowRunner>(NAME)
  }
}
