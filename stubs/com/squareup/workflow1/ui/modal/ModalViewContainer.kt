// Stand-in for the workflow library (ui): ModalViewContainer, which shows each modal rendering's view in a Dialog.
package com.squareup.workflow1.ui.modal

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.WorkflowViewStub
import com.squareup.workflow1.ui.buildView
import com.squareup.workflow1.ui.canShowRendering
import com.squareup.workflow1.ui.showRendering

/**
 * Shows the [HasModals.beneathModals] of each rendering in this layout, and each modal in a
 * [Dialog] made by [buildDialogForView] from the modal's view. A modal whose view can show the
 * new one at the same position is updated; others are dismissed and replaced.
 */
abstract class ModalViewContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyle, defStyleRes) {

  private class DialogRef(val view: View, val dialog: Dialog)

  private val baseViewStub = WorkflowViewStub(context).also {
    addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
  }

  private var dialogs: List<DialogRef> = emptyList()

  protected abstract fun buildDialogForView(view: View): Dialog

  protected fun update(newScreen: HasModals<*, *>, viewEnvironment: ViewEnvironment) {
    baseViewStub.update(newScreen.beneathModals!!, viewEnvironment)

    val updated = newScreen.modals.mapIndexed { index, modal ->
      modal!!
      val existing = dialogs.getOrNull(index)
      if (existing != null && existing.view.canShowRendering(modal)) {
        existing.view.showRendering(modal, viewEnvironment)
        existing
      } else {
        existing?.dialog?.dismiss()
        val view = viewEnvironment[ViewRegistry].buildView(modal, viewEnvironment, context, this)
        DialogRef(view, buildDialogForView(view).also { it.show() })
      }
    }
    dialogs.drop(updated.size).forEach { it.dialog.dismiss() }
    dialogs = updated
  }
}
