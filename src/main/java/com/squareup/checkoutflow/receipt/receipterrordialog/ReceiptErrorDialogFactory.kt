/*
 * Builds the receipt error dialog from a stream of screens. It takes the message, the button text
 * and the OK callback from the first screen.
 */
package com.squareup.checkoutflow.receipt.receipterrordialog

import android.app.Dialog
import android.content.Context
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/** Shows a [ReceiptErrorDialogScreen]; only its OK button closes it. */
class ReceiptErrorDialogFactory(private val screens: Observable<Screen<*, *>>) : DialogFactory {
  /**
   * Only the first screen is used, so later screens do not change a dialog that is already open. A
   * stream that completes without emitting makes the Single fail.
   */
  override fun create(context: Context): Single<out Dialog> = screens.firstOrError().map { screen ->
    val dialogScreen = screen.unwrapLayerRendering<ReceiptErrorDialogScreen>()
    ThemedAlertDialog.Builder(context)
        .setMessage(dialogScreen.errorText.evaluate(context))
        .setPositiveButton(dialogScreen.okText.evaluate(context)) { _, _ -> dialogScreen.onOk() }
        .setCancelable(false)
        .create()
  }
}
