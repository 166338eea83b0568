/*
 * Builds a themed alert dialog from the first emitted screen, which must unwrap to an
 * ErrorDialogScreen supplying the title, message, optional retry and cancel callbacks. The
 * companion object registers this factory as the dialog binding for that screen class.
 */
package com.squareup.crm.workflow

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

class ErrorDialogFactory(private val screens: Observable<Screen<*, *>>) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // Only the first emitted screen is used; if the stream completes without one, the returned
    // Single fails with an error.
    return screens.firstOrError().map { screen ->
      val dialogScreen = screen.unwrapLayerRendering as ErrorDialogScreen

      val builder = ThemedAlertDialog.Builder(context).apply {
        setTitle(dialogScreen.title.evaluate(context))
        setMessage(dialogScreen.message.evaluate(context))
        // Without showRetry, the dialog has only the cancel button, and onRetry is never wired.
        if (dialogScreen.showRetry) {
          setPositiveButton(R.string.retry) { _, _ -> dialogScreen.onRetry() }
          setPositiveButtonBackground(R.drawable.noho_selector_primary_button_background)
          setPositiveButtonTextColor(R.color.noho_color_selector_primary_button_text)
        }
        setNegativeButton(R.string.cancel) { _, _ -> dialogScreen.onCancel() }
        // Since the dialog can't be dismissed by back press or outside touch, it closes through a
        // button.
        setCancelable(false)
      }

      builder.create()
    }
  }

  companion object : AbstractPosViewBuilder.DialogBinding<ErrorDialogScreen, Nothing> by AbstractPosViewBuilder.bindDialog(
    ErrorDialogScreen::class,
    ::ErrorDialogFactory
  )
}
