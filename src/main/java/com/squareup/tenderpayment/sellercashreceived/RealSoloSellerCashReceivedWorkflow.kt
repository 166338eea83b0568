/*
 * Renders the cash-received confirmation from the tendered and received amounts and keeps no state
 * of its own. Each render runs a keyed four-second timer worker and builds a screen whose continue
 * callback sends ContinueAction. Both the timer and the button lead to SellerCashReceivedDone
 * through that same action.
 */
package com.squareup.tenderpayment.sellercashreceived

import com.squareup.money.MoneyMath
import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow
import com.squareup.workflow.Worker
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import javax.inject.Inject

class RealSoloSellerCashReceivedWorkflow @Inject constructor() :
  StatelessWorkflow<SellerCashReceivedInput, SellerCashReceivedDone, Screen<*, *>>(),
  SoloSellerCashReceivedWorkflow {
  override fun render(
    props: SellerCashReceivedInput,
    context: RenderContext<Nothing, SellerCashReceivedDone>
  ): Screen<*, *> {
    // Change exists whenever the two amounts differ, e.g. tender 12.50 and cash 20.00 gives
    // hasChange true.
    val hasChange = !MoneyMath.isEqual(props.tenderAmount, props.cashReceived)

    val sink = context.makeActionSink<ContinueAction>()
    // Continues on its own once the timer fires.
    context.runningWorker(
        Worker.timer(SELLER_CASH_RECEIVED_DURATION_MILLISECONDS, AUTO_CONTINUE_WORKER_KEY),
        handler = { ContinueAction }
    )

    // changeAmount is cash minus tender, e.g. 20.00 - 12.50 = 7.50, and is computed even when
    // hasChange is false.
    return SoloSellerCashReceivedScreen(
        hasChange,
        total = props.tenderAmount,
        changeAmount = MoneyMath.subtract(props.cashReceived, props.tenderAmount),
        onContinue = {
          sink.send(ContinueAction)
        }
    ).asLegacyScreen()
  }

  companion object {
    const val SELLER_CASH_RECEIVED_DURATION_MILLISECONDS = 4000L
    /**
     * The fixed key lets repeated renders keep one timer running instead of starting a new one
     * each time.
     */
    const val AUTO_CONTINUE_WORKER_KEY = "AUTO_CONTINUE_WORKER"
  }
}
