/*
 * Builds a non-cancelable alert dialog for cancelling a split-tender transaction from the first
 * screen available. dialogBuilder maps the screen's data onto title, message and buttons, and each
 * button reports its choice back to the screen's workflow as an event.
 */
package com.squareup.cancelsplit

import android.app.Dialog
import android.content.Context
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog.Event
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog.Event.CONFIRM_CANCEL_SPLIT_TENDER_TRANSACTION
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog.Event.DISMISS_CANCEL_SPLIT_TENDER_TRANSACTION
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog.ScreenData
import com.squareup.dagger.component
import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

/**
 * If [screens] is not supplied, this dialog factory will expect a [ParentComponent] to
 * be available from context, and will use its [ParentComponent.dialogWorkflowScreen]
 * method to supply them.
 */
class CancelSplitTenderTransactionDialogFactory(
  private val screens: Observable<Screen<ScreenData, Event>>? = null
) : DialogFactory {

  interface ParentComponent {
    fun dialogWorkflowScreen(): Screen<ScreenData, Event>
  }

  /**
   * firstOrError takes only the first screen, so later screens never rebuild this dialog. An
   * observable that completes empty makes the Single fail with NoSuchElementException.
   */
  override fun create(context: Context): Single<Dialog> {
    return (screens ?: Observable.just(context.component<ParentComponent>().dialogWorkflowScreen()))
        .firstOrError()
        .map {
          dialogBuilder(context, it).create()
        }
  }

  private fun dialogBuilder(
    context: Context,
    screen: Screen<ScreenData, Event>
  ): ThemedAlertDialog.Builder {
    // Back presses and outside taps cannot dismiss the dialog, so a button press is the only way
    // out, and each button sends exactly one event.
    return ThemedAlertDialog.Builder(context)
        .setPositiveButton(screen.data.positiveButton) { _, _ ->
          screen.workflow.sendEvent(CONFIRM_CANCEL_SPLIT_TENDER_TRANSACTION)
        }
        .setNegativeButton(screen.data.negativeButton) { _, _ ->
          screen.workflow.sendEvent(DISMISS_CANCEL_SPLIT_TENDER_TRANSACTION)
        }
        .setPositiveButtonBackground(R.drawable.marin_selector_blue)
        .setPositiveButtonTextColor(R.color.marin_white)
        .setMessage(screen.data.message)
        .setCancelable(false)
        .apply {
          // With an amount paid, the buttons are stacked and the title is the screen's title
          // pattern with that amount filled in under the "amount" key. Otherwise the message text
          // doubles as the title.
          if (screen.data.amountPaid != null) {
            setVerticalButtonOrientation()
                .setTitle(
                    Phrase.from(context, screen.data.title)
                        .put("amount", screen.data.amountPaid.toString())
                        .format()
                        .toString()
                )
          } else {
            setTitle(screen.data.message)
          }
        }
  }
}
