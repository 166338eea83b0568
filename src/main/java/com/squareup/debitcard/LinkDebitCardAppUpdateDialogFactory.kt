/*
 * Builds the app-update dialog for the link-debit-card flow. create takes the first screen from
 * the stream, unwraps its layer rendering as LinkDebitCardAppUpdateDialogScreen, and wires the
 * dialog's buttons to that rendering's callbacks. The companion registers this factory for that
 * screen class with the POS view builder.
 */
package com.squareup.debitcard

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.squareup.intents.isIntentAvailable
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class LinkDebitCardAppUpdateDialogFactory(
  private val screens: Observable<Screen<*, *>>
) : DialogFactory {

  companion object : AbstractPosViewBuilder.DialogBinding<LinkDebitCardAppUpdateDialogScreen, Nothing> by AbstractPosViewBuilder.bindDialog(
      LinkDebitCardAppUpdateDialogScreen::class,
      ::LinkDebitCardAppUpdateDialogFactory) {
  }

  override fun create(context: Context): Single<out Dialog> {
    // firstOrError makes the Single fail if the stream completes without emitting, and the cast
    // below throws ClassCastException if the unwrapped rendering is another type.
    return screens.firstOrError().map { screen ->
      val rendering = screen.unwrapLayerRendering as LinkDebitCardAppUpdateDialogScreen
      val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(context.getString(R.string.play_store_intent_uri))
      }

      return@map ThemedAlertDialog.Builder(context).apply {
        setTitle(R.string.instant_deposits_app_update_title)
        setMessage(R.string.instant_deposits_app_update_message)

        // Update is offered only when some activity can handle the Play Store URI. Otherwise a
        // single OK button just dismisses, so startActivity is never called without a handler.
        if (context.isIntentAvailable(intent)) {
          setPositiveButton(R.string.instant_deposits_app_update_update) { _, _ ->
            context.startActivity(intent)
            rendering.onGoToPlayStore()
          }
          setNegativeButton(R.string.cancel) { _, _ -> rendering.onDismissed() }
        } else {
          setPositiveButton(R.string.ok) { _, _ ->
            rendering.onDismissed()
          }
        }

        // A back press or an outside touch also reports dismissal, so every way out of the dialog
        // calls one of the two callbacks.
        setOnCancelListener { rendering.onDismissed() }
      }.create()
    }
  }
}
