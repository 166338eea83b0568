/*
 * Models the states of choosing a payment method, where each state carries one SelectMethodState
 * holding the amount, network and checkout flags shown on the method list. The base variant is
 * that state itself, and each other variant wraps the SelectMethodState it was entered from, so
 * the list's data remains readable while it is active. copySelectMethodState swaps in new list
 * data without changing which variant is current.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.protos.common.Money

/**
 * Being sealed lets the when in copySelectMethodState omit an else branch, so adding a subclass
 * will not compile until it gets its own branch there.
 */
sealed class SelectMethodWorkflowState {
  /**
   * Every variant supplies this state, so callers can read the list's data without checking which
   * variant they hold.
   */
  abstract val selectMethodState: SelectMethodState

  data class SelectMethodState(
    val showSecondaryMethods: Boolean,
    val displayedAmount: Money,
    val isConnectedToNetwork: Boolean,
    val isInOfflineMode: Boolean,
    val completedTendersCount: Int,
    val buyerCheckoutEnabled: Boolean,
    val preAuthTipRequired: Boolean,
    val cashAppBuyerDisplay: String?
  ) : SelectMethodWorkflowState() {
    /**
     * Returns itself, so copySelectMethodState on this variant simply returns the new state passed
     * in.
     */
    override val selectMethodState: SelectMethodState get() = this
  }

  data class ConfirmingChargeCardOnFileState(
    val previousSelectMethodState: SelectMethodState,
    val tenderedAmount: Money,
    val instrumentToken: String,
    val cardNameAndNumber: String
  ) : SelectMethodWorkflowState() {
    override val selectMethodState: SelectMethodState get() = previousSelectMethodState
  }

  data class CancellingBillState(
    val previousSelectMethodState: SelectMethodState
  ) : SelectMethodWorkflowState() {
    override val selectMethodState: SelectMethodState get() = previousSelectMethodState
  }

  data class CancellingBillCheckingPermissionsState(
    val previousSelectMethodState: SelectMethodState
  ) : SelectMethodWorkflowState() {
    override val selectMethodState: SelectMethodState get() = previousSelectMethodState
  }

  data class SplitTenderWarningState(
    val previousSelectMethodState: SelectMethodState
  ) : SelectMethodWorkflowState() {
    override val selectMethodState: SelectMethodState get() = previousSelectMethodState
  }

  /**
   * tenderedAmount is stored apart from displayedAmount, so the two amounts can differ.
   */
  data class ShowingCashDialogState(
    val previousSelectMethodState: SelectMethodState,
    val tenderedAmount: Money
  ) : SelectMethodWorkflowState() {
    override val selectMethodState: SelectMethodState get() = previousSelectMethodState
  }

  // Returns this state with its underlying select-method state replaced.
  fun copySelectMethodState(selectMethodState: SelectMethodState): SelectMethodWorkflowState =
    when (this) {
      is SelectMethodState ->
        selectMethodState

      is ConfirmingChargeCardOnFileState ->
        copy(previousSelectMethodState = selectMethodState)

      is CancellingBillState ->
        copy(previousSelectMethodState = selectMethodState)

      is CancellingBillCheckingPermissionsState ->
        copy(previousSelectMethodState = selectMethodState)

      is SplitTenderWarningState ->
        copy(previousSelectMethodState = selectMethodState)

      is ShowingCashDialogState ->
        copy(previousSelectMethodState = selectMethodState)
    }
}
