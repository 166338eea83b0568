/*
 * Builds an alert from the first ConnectFailureScreen on the screen stream, with a fixed title and
 * the screen's own message. The companion binds this factory to that screen type.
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
 * Displays a failure dialog when a connection attempt to a card reader fails.
 */
internal class ConnectFailureDialogFactory(
  private val screens: Observable<Screen<*, *>>
) : DialogFactory {
  companion object Binding : AbstractPosViewBuilder.DialogBinding<ConnectFailureScreen, Nothing> by AbstractPosViewBuilder.bindDialog(
    ConnectFailureScreen::class, ::ConnectFailureDialogFactory)

  override fun create(context: Context): Single<out Dialog> {
    /**
     * The cast throws if the first rendering is not a ConnectFailureScreen. The dialog is not
     * cancelable, so its only exit is OK, which invokes onDismissClicked.
     */
    return screens.map { it.unwrapLayerRendering as ConnectFailureScreen }.firstOrError()
      .map { screen ->
        ThemedAlertDialog.Builder(context)
          .setPositiveButton(R.string.ok) { _, _ ->
            screen.onDismissClicked()
          }
          .setTitle(R.string.ble_pairing_failed_title)
          .setMessage(screen.message)
          .setCancelable(false)
          .create()
      }
  }
}
