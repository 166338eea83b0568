/*
 * Wraps PayCashWorkflow as a child and translates its outputs for a legacy caller, while keeping
 * the secondary seller display in step with the cash amount being typed. Each render runs
 * lifecycleWorker, whose start resets the display through updateX2(0). Amount entries only update
 * the display and send nothing upward, while cancel and tender outputs become LegacyCashOutput
 * values.
 */
package com.squareup.checkoutflow.legacycash

import com.squareup.checkoutflow.core.cash.PayCashOutput
import com.squareup.checkoutflow.core.cash.PayCashProps
import com.squareup.checkoutflow.core.cash.PayCashWorkflow
import com.squareup.comms.protos.common.TenderType
import com.squareup.payment.TenderInEdit
import com.squareup.workflow.LifecycleWorker
import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow
import com.squareup.workflow.action
import com.squareup.workflow.pos.asWorkflow0
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.runningWorker
import com.squareup.x2.MaybeX2SellerScreenRunner

import javax.inject.Inject

class RealCashLegacyWorkflow @Inject constructor(
  val payCashWorkflow: PayCashWorkflow,
  val x2ScreenRunner: MaybeX2SellerScreenRunner,
  val tenderInEdit: TenderInEdit
) : StatelessWorkflow<PayCashProps, LegacyCashOutput, LayerRendering>(), LegacyCashWorkflow {
  override fun render(
    props: PayCashProps,
    context: RenderContext<Nothing, LegacyCashOutput>
  ): LayerRendering {
    // The same worker instance is passed on every render, so it keeps running rather than
    // restarting, and the display reset happens once when it starts.
    context.runningWorker(lifecycleWorker)
    return context.renderChild(
        payCashWorkflow.asWorkflow0(),
        props
    ) { result ->
      when (result) {
        is PayCashOutput.AmountEntered -> {
          handleAmountEntered(result)
        }
        else -> {
          forwardOutput(result)
        }
      }
    }
  }

  /**
   * On [PayCashOutput.AmountEntered], perform any side effects needed
   * and do not send an output to the downstream caller.
   */
  private fun handleAmountEntered(result: PayCashOutput.AmountEntered) =
      action<Nothing, LegacyCashOutput> {
        // A null amountEntered leaves the display alone; an amount such as 500 is positive, so the
        // display switches to configuring a cash tender.
        result.amountEntered?.let { updateX2(it.amount) }
      }

  /**
   * Forward all non-AmountEntered outputs to the downstream caller and map to a [LegacyCashOutput]
   */
  private fun forwardOutput(result: PayCashOutput) =
      action<Nothing, LegacyCashOutput> {
        // AmountEntered does not reach this action from render, which hands it to
        // handleAmountEntered instead.
        when (result) {
          is PayCashOutput.Canceled -> {
            setOutput(LegacyCashOutput.Canceled)
          }
          is PayCashOutput.CashTendered -> {
            setOutput(LegacyCashOutput.CashTendered(result.tenderedAmount))
          }
          is PayCashOutput.AmountEntered -> throw IllegalStateException(
              "Unknown PayCashResult $result"
          )
        }
      }

  private val lifecycleWorker = object : LifecycleWorker() {
    override fun onStarted() {
      updateX2(0)
    }
  }

  internal fun updateX2(amount: Long) {
    // Branches are checked in order: any positive amount means cash is being configured. For zero
    // or a negative amount, an open tender edit re-prompts with that tender's amount and auto
    // gratuity; otherwise the display gets a plain payment prompt.
    when {
      amount > 0 -> x2ScreenRunner.configuringTender(TenderType.CASH)
      tenderInEdit.isEditingTender -> {
        val builder = tenderInEdit.requireBaseTender()
        x2ScreenRunner.promptForPayment(
            builder.amount, builder.autoGratuityAmount
        )
      }
      else -> x2ScreenRunner.promptForPayment()
    }
  }
}
