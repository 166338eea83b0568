/*
 * Declares the runner for the field-help dialog workflow and the bootstrap key that starts it:
 * registering a BootstrapScreen looks up the runner by NAME in the scope and starts it with the
 * screen's props.
 */
package com.squareup.crm.profile.fieldhelp

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import shadow.mortar.MortarScope

/**
 * Runs a [FieldHelpDialogWorkflow].
 */
interface FieldHelpDialogWorkflowRunner : PosWorkflowRunner<FieldHelpDialogOutput> {
  fun start(startingProps: FieldHelpDialogProps)

  class BootstrapScreen(
    private val input: FieldHelpDialogProps
  ) : BackStackedBootstrapTreeKey() {
    // Places this key under FieldHelpDialogScope, whose scope registers the runner.
    override fun getParentKey(): Any = FieldHelpDialogScope
    override fun doRegister(scope: MortarScope) = FieldHelpDialogWorkflowRunner.get(scope).start(input)
  }

  companion object {
    val NAME = FieldHelpDialogWorkflowRunner::class.java.name
    fun get(scope: MortarScope): FieldHelpDialogWorkflowRunner = scope.getWorkflowRunner(NAME)
  }
}
