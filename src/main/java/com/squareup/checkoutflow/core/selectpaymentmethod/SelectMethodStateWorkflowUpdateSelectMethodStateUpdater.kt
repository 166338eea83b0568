/*
 * Updater lambda that rewrites the workflow state with fresh network, offline-mode, buyer-checkout
 * and Cash App display values. Every other field of its select-method state is kept.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.workflow1.WorkflowAction

private class SelectMethodStateWorkflowUpdateSelectMethodStateUpdater(
  private val state: SelectMethodWorkflowState,
  private val isConnectedToNetwork: Boolean,
  private val isInOfflineMode: Boolean,
  private val buyerCheckoutEnabled: Boolean,
  private val cashAppBuyerDisplay: String
) : (WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState, SelectPaymentMethodOutput>.Updater) -> Unit {
  override fun invoke(
    action:
    WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState, SelectPaymentMethodOutput>.Updater
  ) {
    // The new state is built from the state captured at construction, not from action.state. Any
    // change made to the updater's state before this runs is therefore replaced.
    action.state = state.copySelectMethodState(state.selectMethodState.copy(
        isConnectedToNetwork = isConnectedToNetwork,
        isInOfflineMode = isInOfflineMode,
        buyerCheckoutEnabled = buyerCheckoutEnabled,
        cashAppBuyerDisplay = cashAppBuyerDisplay
    ))
  }
}
