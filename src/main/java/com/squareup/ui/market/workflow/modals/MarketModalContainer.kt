/*
 * Shows modals as dialogs built by each modal's view. The view must be a MarketDialogRunner: it
 * gets this container as its cover area, then creates the dialog, and a back press on the view
 * dismisses that dialog. update limits the accepted screens to MarketModalContainerScreen and
 * hands them to the base class.
 */
package com.squareup.ui.market.workflow.modals

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.squareup.ui.market.ui.modals.MarketDialogRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.modal.ModalViewContainer
import com.squareup.workflow1.ui.setBackPressedHandler

/**
 * Container that renders [MarketModalScreen]s.
 */
class MarketModalContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0,
) : ModalViewContainer(context, attributeSet, defStyle, defStyleRes) {

  override fun buildDialogForView(view: View): Dialog {
    // Any other view type throws IllegalArgumentException, because the dialog can only come from
    // the runner.
    require(view is MarketDialogRunner) {
      "View $view must implement ${MarketDialogRunner::class}"
    }

    return when {
      else -> view.let {
        // The cover area is set before createDialog runs.
        it.setCoverAreaView(this)
        it.createDialog(context).also { dialog ->
          view.setBackPressedHandler { dialog.dismiss() }
        }
      }
    }
  }

  internal fun update(
    newScreen: MarketModalContainerScreen<*, *>,
    containerHints: ViewEnvironment
  ) {
    // The base class decides which dialogs to build or dismiss for the new screen.
    super.update(newScreen, containerHints)
  }
}
