/*
 * Turns the first ConnectConfirmationScreen from the screen stream into an alert dialog whose
 * buttons call back into that screen. The companion binds this factory to the screen type, so the
 * view layer builds the dialog when that screen is shown.
 */
package com.squareup.cdx.blepairing

import android.app.Dialog
import android.content.Context
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Displays a confirmation dialog for connecting to a card reader.
 */
internal class ConnectConfirmationDialogFactory(
  private val screens: Observable<Screen<*, *>>
) : DialogFactory {
  companion object Binding : AbstractPosViewBuilder.DialogBinding<ConnectConfirmationScreen, Nothing> by AbstractPosViewBuilder.bindDialog(
    ConnectConfirmationScreen::class, ::ConnectConfirmationDialogFactory)

  override fun create(context: Context): Single<out Dialog> {
    /**
     * Only the first emitted screen is used. The cast throws if its layer rendering is another
     * type, and a stream that completes empty yields an error. Because the dialog is not
     * cancelable, the user must pick either OK or wrong reader.
     */
    return screens.map { it.unwrapLayerRendering as ConnectConfirmationScreen }.firstOrError()
      .map { screen ->
        ThemedAlertDialog.Builder(context)
          .setPositiveButton(R.string.ok) { _, _ ->
            screen.onConfirmClicked()
          }
          .setNegativeButton(R.string.pairing_confirmation_wrong_reader) { _, _ ->
            screen.onWrongReaderClicked()
          }
          .setTitle(screen.title)
          .setMessage(screen.message)
          .setVerticalButtonOrientation()
          .setCancelable(false)
          .create()
      }
  }
}
