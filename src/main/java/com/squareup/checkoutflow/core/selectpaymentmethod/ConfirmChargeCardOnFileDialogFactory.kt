/*
 * Builds the card-on-file charge confirmation from the first screen the stream emits. Its title
 * carries the formatted amount due, its message names the customer and the card, and each button
 * sends one event to that screen's workflow.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import android.app.Dialog
import android.content.Context
import com.squareup.checkoutflow.core.selectpaymentmethod.ConfirmChargeCardOnFileDialog.Event.ChargeCardOnFile
import com.squareup.checkoutflow.core.selectpaymentmethod.ConfirmChargeCardOnFileDialog.Event.DoNotChargeCardOnFile
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Asks the seller to confirm charging the amount due to the customer's card on file; the dialog
 * can't be canceled, so one of its two buttons answers.
 */
internal class ConfirmChargeCardOnFileDialogFactory(
  private val screens:
      Observable<Screen<ConfirmChargeCardOnFileDialog.ScreenData, ConfirmChargeCardOnFileDialog.Event>>,
  private val moneyFormatter: Formatter<Money>
) : DialogFactory {
  /**
   * Only the first emission is read, so an open dialog does not follow later screens. A stream
   * that completes without emitting makes the Single fail with an error.
   */
  override fun create(context: Context): Single<Dialog> = screens.firstOrError().map { screen ->
    val data = screen.data
    // Phrase fills the named placeholders amount, customer and card in the string resources. A
    // placeholder in a resource with no matching put here makes format() throw.
    ThemedAlertDialog.Builder(context)
        .setTitle(
            Phrase.from(context, R.string.confirm_charge_card_on_file_title)
                .put("amount", moneyFormatter.format(data.amountDue))
                .format()
        )
        .setMessage(
            Phrase.from(context, R.string.confirm_charge_card_on_file_message)
                .put("customer", data.customerDisplayName)
                .put("card", data.cardNameAndNumber)
                .format()
        )
        .setPositiveButton(R.string.confirm_charge_card_on_file_charge) { _, _ ->
          screen.workflow.sendEvent(ChargeCardOnFile)
        }
        .setNegativeButton(R.string.cancel) { _, _ ->
          screen.workflow.sendEvent(DoNotChargeCardOnFile)
        }
        .setCancelable(false)
        .create()
  }
}
