/*
 * Builds the Android alert dialog for a BlockedByBuyerFacingDisplayDialog rendering. create takes
 * the first screen from the given stream, unwraps its layer rendering and casts it. It then hands
 * it to createDialog, which turns the rendering's texts and callbacks into a themed dialog with
 * charge and cancel buttons.
 */
package com.squareup.checkoutflow

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Creates an alert dialog when asked to show a [BlockedByBuyerFacingDisplayDialog].
 */
class BlockedByBuyerFacingDisplayDialogFactory(
  private val screens: Observable<Screen<*, *>>
) : DialogFactory {
  /**
   * Emits at most one dialog: take(1) followed by singleOrError gives an error instead of a dialog
   * if the stream completes before emitting any screen.
   */
  override fun create(context: Context): Single<Dialog> {
    return screens.take(1)
        .singleOrError()
        .map { (it.unwrapLayerRendering as BlockedByBuyerFacingDisplayDialog).let { rendering ->
          createDialog(context, rendering)
        } }
  }

  /**
   * The positive button is labelled with the rendering's chargeText. Both the negative button and
   * cancelling the dialog, such as with back, call onCancel, so every exit that is not a charge
   * reports a cancellation.
   */
  private fun createDialog(
    context: Context,
    screen: BlockedByBuyerFacingDisplayDialog
  ): AlertDialog = ThemedAlertDialog.Builder(context)
      .setTitle(screen.titleText.evaluate(context))
      .setMessage(screen.bodyText.evaluate(context))
      .setPositiveButtonBackground(R.drawable.noho_selector_primary_button_background)
      .setPositiveButtonTextColor(R.color.noho_color_selector_primary_button_text)
      .setPositiveButton(screen.chargeText.evaluate(context)) { _, _ -> screen.onCharge() }
      .setNegativeButton(R.string.blocked_by_buyer_facing_display_cancel) { _, _ ->
        screen.onCancel()
      }
      .setOnCancelListener { screen.onCancel() }
      .create()
}
