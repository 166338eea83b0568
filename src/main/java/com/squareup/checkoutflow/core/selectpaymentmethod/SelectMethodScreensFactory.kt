/*
 * Builds the Select Method screens and the confirmation dialogs shown during checkout, each
 * wrapping caller-supplied data with an event input. The primary and secondary screens are keyed
 * by the number of the tender being collected, so each tender in a split payment gets its own key.
 * Dialog factories take plain callbacks and wrap them with SinkUtils.forwardSink, so every event
 * the screen emits reaches the handler. Only the cancel-split dialog builds its own data,
 * formatting the amount due with the injected money formatter.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.analytics.Analytics
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialogScreen
import com.squareup.checkoutflow.core.selectpaymentmethod.events.SinkUtils
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Sink
import javax.inject.Inject

/**
 * Creates the Select Method screens and the related dialog screens, forwarding their events
 * to the given sinks or handlers.
 */
public open class SelectMethodScreensFactory @Inject constructor(
  private val analytics: Analytics,
  private val moneyFormatter: Formatter<Money>,
) {

  /**
   * The key uses completedTendersCount + 1, the number of the tender now being chosen: with no
   * completed tenders it is 1, and after one split tender it is 2. Events go straight to the given
   * sink.
   */
  public fun createPrimarySelectMethodScreen(
    selectMethodData: SelectMethod.ScreenData,
    completedTendersCount: Int,
    selectMethodInput: Sink<SelectMethod.Event>
  ): Screen<SelectMethod.ScreenData, SelectMethod.Event> = SelectMethod.createScreen(
    key = SelectMethodScreenKeys.primaryScreenKey(completedTendersCount + 1),
    data = selectMethodData,
    input = selectMethodInput
  )

  /**
   * Same numbering as the primary screen, but through the secondary key, so primary and secondary
   * screens for one tender stay distinct.
   */
  public fun createSecondarySelectMethodScreen(
    selectMethodData: SelectMethod.ScreenData,
    completedTendersCount: Int,
    selectMethodInput: Sink<SelectMethod.Event>
  ): Screen<SelectMethod.ScreenData, SelectMethod.Event> = SelectMethod.createScreen(
    key = SelectMethodScreenKeys.secondaryScreenKey(completedTendersCount + 1),
    data = selectMethodData,
    input = selectMethodInput
  )

  // no-op sink
  public fun createSelectMethodScreenForBackground(
    selectMethodData: SelectMethod.ScreenData,
    showSecondaryMethods: Boolean
  ): Screen<SelectMethod.ScreenData, SelectMethod.Event> = SelectMethod.createScreen(
    key = if (showSecondaryMethods) SelectMethodScreenKeys.SECONDARY else SelectMethodScreenKeys.PRIMARY,
    data = selectMethodData,
    input = SinkUtils.noOpSink()
  )

  /**
   * The amount due is formatted to a string once, when the screen is built, and does not update
   * later. Unlike the other dialogs, the forwarded sink is passed through toWorkflowInput.
   */
  public fun createCancelSplitTenderTransactionDialogScreen(
    amountDue: Money,
    onEventHandler: (CancelSplitTenderTransactionDialog.Event) -> Unit
  ): Screen<CancelSplitTenderTransactionDialog.ScreenData, CancelSplitTenderTransactionDialog.Event> =
    CancelSplitTenderTransactionDialogScreen(
      data = CancelSplitTenderTransactionDialog.ScreenData(
        titleResId = R.string.cancel_transaction,
        secondaryButtonResId = R.string.keep,
        primaryButtonTitleResId = R.string.cancel_split_tender_transaction_title,
        primaryButtonHintResId = R.string.cancel_split_tender_transaction_message,
        localizedAmountDue = moneyFormatter.format(amountDue).toString()
      ),
      input = SinkUtils.forwardSink(onEventHandler).toWorkflowInput(),
    )

  /**
   * Data is passed through unchanged; only the callback is wrapped.
   */
  public fun createConfirmCollectCashDialogScreen(
    dialogData: ConfirmCollectCashDialog.ScreenData,
    onEventHandler: (ConfirmCollectCashDialog.Event) -> Unit
  ): Screen<ConfirmCollectCashDialog.ScreenData, ConfirmCollectCashDialog.Event> =
    ConfirmCollectCashDialogScreen(
      data = dialogData,
      input = SinkUtils.forwardSink(onEventHandler)
    )

  /**
   * Like the cash dialog, it adds nothing to the caller's data.
   */
  public fun createConfirmChargeCardOnFileDialogScreen(
    confirmData: ConfirmChargeCardOnFileDialog.ScreenData,
    onEventHandler: (ConfirmChargeCardOnFileDialog.Event) -> Unit
  ): Screen<ConfirmChargeCardOnFileDialog.ScreenData, ConfirmChargeCardOnFileDialog.Event> =
    ConfirmChargeCardOnFileDialogScreen(
      data = confirmData,
      input = SinkUtils.forwardSink(onEventHandler)
    )

  /**
   * The screen carries Unit data and emits only a dismissal event, so the callback takes no
   * arguments.
   */
  public fun createSplitTenderWarningDialogScreen(
    onDismissed: () -> Unit
  ): Screen<Unit, SplitTenderWarningDialog.SplitTenderWarningDismissed> = SplitTenderWarningDialogScreen(
    input = SinkUtils.forwardSink(onDismissed),
  )
}
