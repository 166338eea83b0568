/*
 * Runs the select tender step as a workflow with one state, SelectingTender, which it starts in
 * and never leaves. Each render turns the input's money and split flag into screen data. The
 * screen's callbacks emit BackSelected or SplitTenderSelected to the parent.
 */
package com.squareup.checkoutflow.selecttender

import com.squareup.checkoutflow.selecttender.SelectTenderResult.BackSelected
import com.squareup.checkoutflow.selecttender.SelectTenderResult.SplitTenderSelected
import com.squareup.checkoutflow.selecttender.SelectTenderState.SelectingTender
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.WorkflowAction.Companion.emitOutput
import com.squareup.workflow.pos.legacy.Screen
import javax.inject.Inject

class RealSelectTenderWorkflow @Inject constructor() : StatefulWorkflow<SelectTenderInput, SelectTenderState, SelectTenderResult, Screen<*, *>>(),
    SelectTenderWorkflow {
  override fun render(
    input: SelectTenderInput,
    state: SelectTenderState,
    context: RenderContext<SelectTenderState, in SelectTenderResult>
  ): Screen<*, *> {

    return when (state) {

      is SelectingTender -> createSelectTenderScreen(
          SelectTenderScreenData(
              input.money,
              input.splitTenderEnabled,
              context.onEvent { emitOutput(BackSelected) },
              context.onEvent { emitOutput(SplitTenderSelected) }
          )
      )
    }
  }

  /**
   * Nothing is saved because the only state carries no data, so a restore always returns to
   * SelectingTender.
   */
  override fun snapshotState(state: SelectTenderState): Snapshot = Snapshot.EMPTY

  override fun initialState(
    input: SelectTenderInput,
    snapshot: Snapshot?
  ): SelectTenderState {
    return SelectingTender
  }
}
