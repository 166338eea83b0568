/*
 * Builds the confirm-or-keep dialog for cancelling a staged tender from the first screen on the
 * stream, and wires its two buttons to that screen's callbacks; the dialog is non-cancelable, so
 * back presses and outside touches do not close it.
 */
package com.squareup.checkoutflow.separatetender

import android.app.Dialog
import android.content.Context
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class CancelStagedTenderDialogFactory(private val screens: Observable<Screen<*, *>>) : DialogFactory {
  /**
   * Only the first emission is used; if the stream completes empty, singleOrError fails the
   * Single, and the cast fails if the unwrapped rendering is not cancel screen data.
   */
  override fun create(context: Context): Single<Dialog> = screens.take(1).singleOrError()
    .map { it.unwrapLayerRendering as SeparateTenderCancelScreenData }
    .map { screen ->
      ThemedAlertDialog.Builder(context)
        .setVerticalButtonOrientation()
        .setPositiveButtonBackground(R.drawable.marin_selector_blue)
        .setPositiveButtonTextColor(R.color.marin_white)
        .setPositiveButton(R.string.split_tender_cancel_payment_cancel) { _, _ -> screen.onConfirmedCancelTender() }
        .setNegativeButton(R.string.split_tender_cancel_payment_keep) { _, _ -> screen.onCanceledCancelTender() }
        .setMessage(R.string.split_tender_cancel_payment_message)
        .setTitle(R.string.split_tender_cancel_payment_title)
        .setCancelable(false)
        .create()
    }
}
