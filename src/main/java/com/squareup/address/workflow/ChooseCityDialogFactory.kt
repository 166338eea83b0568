/*
 * Builds a list dialog from the first ChooseCityDialogScreen that the screen stream emits, with
 * each city followed by one "other" entry. Taps and cancellation go to the screen's callbacks, and
 * the companion binds this factory to that screen type.
 */
package com.squareup.address.workflow

import android.app.Dialog
import android.content.Context
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.AbstractPosViewBuilder.Companion.bindDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class ChooseCityDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  /**
   * Only the first emission is used: an empty stream makes the Single fail, and a screen that is
   * not a ChooseCityDialogScreen makes the cast throw inside map, which also errors the Single.
   */
  override fun create(context: Context): Single<out Dialog> =
      screens.firstOrError()
          .map {
            @Suppress("UNCHECKED_CAST")
            val dialogScreen = it.unwrapLayerRendering as ChooseCityDialogScreen
            createDialog(context, dialogScreen)
          }

  private fun createDialog(
    context: Context,
    screen: ChooseCityDialogScreen
  ): Dialog {
    // The last item is the "other" entry appended after the known cities.
    val locations = screen.cities.map { it.city } + context.getString(R.string.postal_other)

    return ThemedAlertDialog.Builder(context)
        .setItems(locations.toTypedArray()) { _, which ->
          if (which == locations.lastIndex) {
            screen.onOtherSelected()
          } else {
            // Indexes below the last match positions in cities; with two cities, 0 and 1 pick them
            // and 2 is "other".
            screen.onCitySelected(screen.cities[which])
          }
        }
        .setOnCancelListener { screen.onCanceled() }
        .create()
  }

  companion object :
      AbstractPosViewBuilder.DialogBinding<ChooseCityDialogScreen, Nothing> by bindDialog(
          ChooseCityDialogScreen::class,
          ::ChooseCityDialogFactory
      )
}
