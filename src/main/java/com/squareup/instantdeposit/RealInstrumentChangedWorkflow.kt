/*
 * Shows a card-layered screen about a changed payout instrument, logs that it was shown, and turns
 * each of its three buttons into a matching output. Each button callback logs its own analytics
 * event before sending its output through the render context's action sink. No state is kept, so
 * the props pass straight into the screen on every render.
 */
package com.squareup.instantdeposit

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class RealInstrumentChangedWorkflow @Inject constructor(
  private val analytics: InstantDepositAnalytics
) : StatelessWorkflow<InstrumentChangedProps, InstrumentChangedOutput,
  Map<PosLayering, Screen<*, *>>>(),
  InstrumentChangedWorkflow {

  override fun render(
    props: InstrumentChangedProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {

    // Keyed side effects run once while this workflow stays rendered, so the shown event is not
    // logged again on each re-render.
    context.runningSideEffect("log_instrument_changed") {
      analytics.logBalanceAppletInstrumentChanged()
    }

    fun emitOutput(output: InstrumentChangedOutput) {
      // setOutput hands the value to the parent workflow, which decides what happens next.
      context.actionSink.send(action { setOutput(output) })
    }

    // toPosLayer places the screen in the CARD layer of the returned layering map.
    return InstrumentChangedScreen(
      props = props,
      onCancel = {
        analytics.logBalanceAppletInstrumentChangedCancel()
        emitOutput(InstrumentChangedOutput.Cancel)
      },
      onContinue = {
        analytics.logBalanceAppletInstrumentChangedContinue()
        emitOutput(InstrumentChangedOutput.Continue)
      },
      onLinkADifferentAccount = {
        analytics.logBalanceAppletInstrumentChangedLinkADifferentAccount()
        emitOutput(InstrumentChangedOutput.LinkADifferentAccount)
      }
    ).asLegacyScreen().toPosLayer(PosLayering.CARD)
  }
}
