/*
 * Runs a caller-supplied block against the current selection state inside a workflow action. The
 * block gets a TypeSafeUpdater seeded with that state, and whatever state and output it leaves
 * there are copied back into the real Updater.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodStateWorkflow.TypeSafeUpdater
import com.squareup.workflow1.WorkflowAction

/**
 * WorkflowAction that hands the current state to [apply] through a [TypeSafeUpdater].
 */
internal class ActionInStateAction(
  private val apply: TypeSafeUpdater<SelectMethodWorkflowState, SelectMethodWorkflowState, SelectPaymentMethodOutput>.() -> Unit,
) : WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState, SelectPaymentMethodOutput>() {

  override fun Updater.apply() {
    check(state is SelectMethodWorkflowState) { "Unexpected WorkflowAction.apply() in $state, expected ${SelectMethodWorkflowState::class}" }

    val typeSafeUpdater = TypeSafeUpdater<SelectMethodWorkflowState, SelectMethodWorkflowState, SelectPaymentMethodOutput>(state, state)

    this@ActionInStateAction.apply.invoke(typeSafeUpdater)

    // Copied back only after the block returns, so a block that never assigns state leaves the
    // state unchanged.
    state = typeSafeUpdater.state
    typeSafeUpdater.output?.let { setOutput(it) }
  }

  override fun toString() = "WorkflowAction()@${hashCode()}"
}
