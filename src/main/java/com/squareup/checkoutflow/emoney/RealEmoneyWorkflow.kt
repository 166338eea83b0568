/*
 * Runs the Emoney checkout step as a two-state workflow, starting with brand selection and moving
 * to a balance check on request. The current state picks which child workflow renders, and that
 * child's outputs are mapped to actions that either switch state or send an output to the parent.
 * Choosing a brand or cancelling sends output without leaving brand selection. A finished balance
 * check sends output and returns to brand selection, while a cancelled one returns without output.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionOutput
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionProps
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionWorkflow
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceOutput
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceProps
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceWorkflow
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import com.squareup.workflow.pos.legacy.Screen
import javax.inject.Inject

/**
 * Workflow for selecting an Emoney brand and checking the balance of Emoney cards.
 */
internal class RealEmoneyWorkflow @Inject constructor(
  private val emoneyBrandWorkflow: EmoneyBrandSelectionWorkflow,
  private val emoneyCheckBalanceWorkflow: EmoneyCheckBalanceWorkflow
) : StatefulWorkflow<EmoneyWorkflowProps, EmoneyWorkflowState, EmoneyWorkflowOutput, Screen<*, *>>(),
  EmoneyWorkflow {

  /**
   * Restores the state from a snapshot when one is given, and otherwise starts at BrandSelection.
   */
  override fun initialState(
    props: EmoneyWorkflowProps,
    snapshot: Snapshot?
  ): EmoneyWorkflowState = snapshot?.let(EmoneyWorkflowState.Companion::start)
    ?: EmoneyWorkflowState.BrandSelection

  /**
   * Only the child for the current state is rendered, so switching state swaps the child workflow
   * and the screen it returns.
   */
  override fun render(
    props: EmoneyWorkflowProps,
    state: EmoneyWorkflowState,
    context: RenderContext<EmoneyWorkflowState, in EmoneyWorkflowOutput>
  ): Screen<*, *> = when (state) {
    // The brand selection child gets the payment amount, the Emoney minimum, the Suica maximum and
    // the supported FeliCa brands.
    EmoneyWorkflowState.BrandSelection -> context.renderChild(
        emoneyBrandWorkflow,
        EmoneyBrandSelectionProps(
            props.money,
            props.emoneyMin,
            props.suicaMax,
            props.supportedFelicaBrands
        )
    ) { output ->
      when (output) {
        is EmoneyBrandSelectionOutput.SelectBrand -> setOutputSelectBrand(output.brand)
        is EmoneyBrandSelectionOutput.CheckBalance -> enterCheckBalanceState()
        is EmoneyBrandSelectionOutput.Cancel -> setOutputCancel()
      }
    }
    // The balance check always runs for the Suica brand, capped by suicaMax and using the currency
    // of the payment amount.
    EmoneyWorkflowState.CheckBalance -> context.renderChild(
        emoneyCheckBalanceWorkflow,
        props = EmoneyCheckBalanceProps(
            EmoneyBrand.Suica(props.suicaMax),
            props.money.currency_code
        )
    ) { output ->
      when (output) {
        // A completed check reports to the parent and also resets to brand selection.
        EmoneyCheckBalanceOutput.Complete -> checkBalanceComplete()
        // A cancelled check emits nothing and only goes back to brand selection.
        EmoneyCheckBalanceOutput.Cancel -> enterBrandSelectionState()
      }
    }
  }

  /**
   * Writes the same state that initialState reads back through EmoneyWorkflowState.start.
   */
  override fun snapshotState(state: EmoneyWorkflowState) = state.toSnapshot()

  private fun checkBalanceComplete(): WorkflowAction<EmoneyWorkflowState, EmoneyWorkflowOutput> {
    return action {
      setOutput(EmoneyWorkflowOutput.CheckBalanceComplete)
      nextState = EmoneyWorkflowState.BrandSelection
    }
  }

  /**
   * Changes only the state and emits no output to the parent.
   */
  private fun enterCheckBalanceState(): WorkflowAction<EmoneyWorkflowState, EmoneyWorkflowOutput> {
    return action {
      nextState = EmoneyWorkflowState.CheckBalance
    }
  }

  private fun enterBrandSelectionState(): WorkflowAction<EmoneyWorkflowState, EmoneyWorkflowOutput> {
    return action {
      nextState = EmoneyWorkflowState.BrandSelection
    }
  }

  /**
   * Leaves the state unchanged, so brand selection stays rendered after the brand is reported.
   */
  private fun setOutputSelectBrand(brand: EmoneyBrand): WorkflowAction<EmoneyWorkflowState, EmoneyWorkflowOutput> {
    return action {
      setOutput(EmoneyWorkflowOutput.SelectBrand(brand))
    }
  }

  private fun setOutputCancel(): WorkflowAction<EmoneyWorkflowState, EmoneyWorkflowOutput> {
    return action {
      setOutput(EmoneyWorkflowOutput.Cancel)
    }
  }
}
