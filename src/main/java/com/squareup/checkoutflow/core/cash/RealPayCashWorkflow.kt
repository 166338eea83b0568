/*
 * Runs a cash-payment step where the cashier may type a custom cash amount or tender the amount
 * due directly. The state holds only the entered amount. It starts at the sentinel
 * FIRST_TIME_MONEY_AMOUNT, so rendering and tendering can tell an untouched field from a real
 * entry, and it is restored from a snapshot when one exists. Each edit of the text field runs an
 * action that parses and caps the amount, replaces the state and emits AmountEntered. The tender
 * callback is offered only when tenderingPermitted allows it and emits CashTendered, while back
 * emits Canceled.
 */
package com.squareup.checkoutflow.core.cash

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterSelectName
import com.squareup.analytics.RegisterTapName
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.money.extractMoney
import com.squareup.payment.SwedishRounding
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

internal class RealPayCashWorkflow @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  private val analytics: Analytics
) :
  StatefulWorkflow<PayCashProps, PayCashState, PayCashOutput, LayerRendering>(),
  PayCashWorkflow {

  override fun initialState(
    props: PayCashProps,
    snapshot: Snapshot?
  ): PayCashState {
    // A saved snapshot wins; otherwise the state starts at the sentinel -1 in the amount due's
    // currency, so a fresh screen shows an empty field.
    return snapshot?.toParcelable<PayCashState>()
      ?: PayCashState.EnterCustomCashAmount(
          MoneyBuilder.of(
              FIRST_TIME_MONEY_AMOUNT, props.amountDue.currency_code
          )
      )
  }

  override fun render(
    props: PayCashProps,
    state: PayCashState,
    context: RenderContext
  ): LayerRendering {
    return when (state) {
      is PayCashState.EnterCustomCashAmount -> {
        return createPayCashScreen(props, context, state)
      }
    }
  }

  private fun createPayCashScreen(
    props: PayCashProps,
    context: RenderContext,
    state: PayCashState.EnterCustomCashAmount
  ): PayCashScreen {
    // The edit and tender callbacks capture this render's state, so each acts on the amount
    // currently shown.
    return PayCashScreen(
        title = payCashTitle(props.amountDue),
        hint = payCashHint(props.amountDue),
        enteredAmount = context.renderEditText1(
            if (state.amountEntered.amount == FIRST_TIME_MONEY_AMOUNT) {
              // Don't show the fake amount at first
              null
            } else {
              // Any non-sentinel amount, including zero from unparseable input, is formatted back
              // into the field.
              moneyFormatter.format(state.amountEntered).toString()
            },
            CUSTOM_CASH_EDIT_TEXT,
            { cashInput -> enterCustomCashAmountAndOutputAmountEntered(props, state, cashInput)}
        ),
        onBack = { context.actionSink.send(setOutputCancel()) },
        onTenderClicked = onTenderClicked(
            state = state,
            props = props,
            context = context
        )
    )
  }

  private fun onTenderClicked(
    state: PayCashState.EnterCustomCashAmount,
    props: PayCashProps,
    context: RenderContext
  ): (() -> Unit)? {
    // Returning null instead of a no-op lambda lets the screen know tendering is not allowed right
    // now.
    return if (tenderingPermitted(state.amountEntered, props.amountDue)) {
      {
        // Without any input the amount due is tendered.
        val amountTendered = if (state.amountEntered.amount == FIRST_TIME_MONEY_AMOUNT) {
          // For example, an untouched field with 12.50 due tenders 12.50.
          props.amountDue
        } else {
          state.amountEntered
        }
        context.actionSink.send(setOutputCashTendered(amountTendered))
      }
    } else null
  }

  private fun tenderingPermitted(
    amountEntered: Money,
    amountDue: Money
  ): Boolean {
    // Tendering is permitted while the amountEntered is still the initial amount and the user didn't take
    // any actions on the input.
    if (amountEntered.amount == FIRST_TIME_MONEY_AMOUNT) return true

    // Otherwise permit tendering only if the amountEntered is at least the amountDue.
    return when (SwedishRounding.isRequired(amountEntered)) {
      // Amounts for which SwedishRounding.isRequired is true block tendering whatever their size.
      true -> false // they can only enter an even money amount
      // For example, entering 10.00 against 12.50 due gives false, so onTenderClicked returns
      // null.
      false -> MoneyMath.greaterThanOrEqualTo(amountEntered, amountDue)
    }
  }

  private fun payCashTitle(amountDue: Money): TextModel<CharSequence> =
    PhraseModel(R.string.pay_cash_title).with("amount", FixedText(moneyFormatter.format(amountDue)))

  private fun payCashHint(amountDue: Money): TextModel<CharSequence> {
    // The hint shows the amount due after SwedishRounding.apply, while the title formats the
    // unrounded amount.
    return FixedText(moneyFormatter.format(SwedishRounding.apply(amountDue)))
  }

  // Output Updaters:

  internal fun setOutputCancel(): WorkflowAction<PayCashProps, PayCashState, PayCashOutput> {
    return action {
      setOutput(PayCashOutput.Canceled)
    }
  }

  internal fun setOutputCashTendered(
    amountTendered: Money
  ): WorkflowAction<PayCashProps, PayCashState, PayCashOutput> {
    return action {
      // Both analytics calls run inside the action, so they fire when the tap's action is
      // processed rather than at render time.
      analytics.logAction(RegisterActionName.PAYMENT_FLOW_QUICK_CASH_CUSTOM_OPTION)
      analytics.logEvent(CustomCashTenderClicked())

      setOutput(PayCashOutput.CashTendered(amountTendered))
    }
  }

  private fun enterCustomCashAmountAndOutputAmountEntered(
    props: PayCashProps,
    state: PayCashState.EnterCustomCashAmount,
    newAmount: CharSequence
  ): WorkflowAction<PayCashProps, PayCashState, PayCashOutput> {
    return action {
      // The fact that we call this action means the user started editing the cash field.
      if (state.amountEntered.amount == FIRST_TIME_MONEY_AMOUNT) {
        // The sentinel check ties this event to the first edit; the state assignment below
        // replaces the sentinel with the parsed amount.
        analytics.logEvent(StartEditingCashEvent(props.orderIdentifier))
      }

      // parse out the money object and make sure it is within allowable amount
      var money =
        newAmount.extractMoney(
            props.amountDue.currency_code
        ) ?: MoneyBuilder.of(
            0L,
            props.amountDue.currency_code
        )
      // Input that cannot be parsed becomes zero, and amounts above MAX_MONEY are clamped to it in
      // the same currency.
      if (money.amount > MaxMoneyScrubber.MAX_MONEY) {
        money = MoneyBuilder.of(MaxMoneyScrubber.MAX_MONEY, props.amountDue.currency_code)
      }
      // The state is replaced, not merged, so the next render shows this parsed and capped value
      // in the field.
      this.state = PayCashState.EnterCustomCashAmount(amountEntered = money)
      setOutput(PayCashOutput.AmountEntered(money))
    }
  }

  /**
   * This pairs with the toParcelable restore in initialState, which rebuilds the same state type.
   */
  override fun snapshotState(state: PayCashState): Snapshot = state.toSnapshot()

  private class CustomCashTenderClicked : EventStreamEvent(
      EventStream.Name.TAP,
      RegisterTapName.CUSTOM_CASH_TENDER.value
  )

  internal class StartEditingCashEvent(val eventId: String) : EventStreamEvent(
      EventStream.Name.SELECT,
      RegisterSelectName.PAYMENT_FLOW_METHODS_CASH_FIELD.value
  )

  companion object {
    // The render, tender and edit paths all compare the entered amount against this negative value
    // to mean no edit yet.
    const val FIRST_TIME_MONEY_AMOUNT = -1L
    const val CUSTOM_CASH_EDIT_TEXT = "custom_cash_edit_text"
  }
}
