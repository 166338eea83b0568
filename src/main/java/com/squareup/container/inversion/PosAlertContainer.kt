/*
 * Registers a view factory for every AlertContainerScreen and shows its alerts in plain dialogs.
 * The companion builds a container in the given context, and bindShowRendering shows the first
 * rendering and then each later one through update.
 */
package com.squareup.container.inversion

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.modal.AlertContainerScreen

/** Shows the alerts of an [AlertContainerScreen] over its base, each in a dialog of its own. */
internal class PosAlertContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : PosModalViewContainer(context, attributeSet) {

  /**
   * The dialog uses the context's default theme and gets no background, scrim or window setup. The
   * card and sheet containers do add these, so here the alert view alone decides its look.
   */
  override fun buildDialog(contentView: View): Dialog = Dialog(context).apply {
    setContentView(contentView)
  }

  /**
   * BuilderViewFactory makes a new container for each alert screen it is asked to show.
   */
  companion object : ViewFactory<AlertContainerScreen<*>> by BuilderViewFactory(
    AlertContainerScreen::class,
    { initialRendering, initialViewEnvironment, contextForNewView, _ ->
      PosAlertContainer(contextForNewView).apply {
        bindShowRendering(initialRendering, initialViewEnvironment) { rendering, environment ->
          update(rendering, environment)
        }
      }
    }
  )
}
