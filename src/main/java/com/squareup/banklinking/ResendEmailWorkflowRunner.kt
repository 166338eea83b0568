/*
 * Runs the resend-email workflow in a Mortar scope the way the bank-linking runner does, but with
 * no result handler: screen updates are pushed onto the POS container, and a result only makes the
 * container go back past the workflow. startNewWorkflow finds the runner registered under the
 * class name, assigns props, then calls ensureWorkflow.
 */
package com.squareup.banklinking

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import shadow.com.squareup.mortar.subscribeWith
import shadow.mortar.MortarScope

/** Starts and manages a [ResendEmailWorkflow].  */
class ResendEmailWorkflowRunner @Inject constructor(
  viewFactory: ResendEmailViewFactory,
  override val workflow1: ResendEmailWorkflow,
  private val container: PosContainer
) :
  DynamicPropsWorkflowV2Runner<ResendEmailProps, Unit>(
    NAME,
    container.nextHistory(),
    viewFactory
  ) {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribeWith(newScope, container::pushStack)
    onResult().subscribeWith(newScope) {
      container.goBackPastWorkflow(NAME)
    }
  }

  companion object {
    private val NAME: String = ResendEmailWorkflowRunner::class.java.name

    @JvmStatic
    fun startNewWorkflow(scope: MortarScope, props: ResendEmailProps) {
      (scope.getWorkflowRunner(NAME) as ResendEmailWorkflowRunner)
        .let { workflowRunner ->
          workflowRunner.props = props
          workflowRunner.ensureWorkflow()
        }
    }
  }
}
