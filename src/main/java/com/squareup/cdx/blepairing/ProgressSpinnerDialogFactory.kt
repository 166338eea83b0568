/*
 * `Binding` registers this factory for `ProgressSpinnerScreen` renderings. `create` takes the
 * first screen from the stream, unwraps it and builds the dialog from its title. Later screens
 * leave that dialog unchanged. `firstOrError` makes the `Single` fail if the stream completes
 * before emitting any screen.
 */
package com.squareup.cdx.blepairing

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

/** A dialog with the connecting reader's title over a spinner; it cannot be dismissed. */
internal class ProgressSpinnerDialogFactory(
  private val screens: Observable<Screen<*, *>>
) : DialogFactory {
  /**
   * The companion delegates to `bindDialog`, which pairs the screen class with this constructor.
   */
  companion object Binding : AbstractPosViewBuilder.DialogBinding<ProgressSpinnerScreen, Nothing> by AbstractPosViewBuilder.bindDialog(
    ProgressSpinnerScreen::class, ::ProgressSpinnerDialogFactory)

  /**
   * The `ProgressBar` has no set progress. `setCancelable(false)` keeps back and outside taps from
   * closing the dialog.
   */
  override fun create(context: Context): Single<out Dialog> =
    screens.map { it.unwrapLayerRendering as ProgressSpinnerScreen }.firstOrError()
      .map { screen ->
        ThemedAlertDialog.Builder(context)
          .setTitle(screen.title)
          .setView(ProgressBar(context))
          .setCancelable(false)
          .create()
      }
}
