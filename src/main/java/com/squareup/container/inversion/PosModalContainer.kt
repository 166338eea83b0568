package com.squareup.container.inversion

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import com.squareup.workflow1.ui.compatible
import com.squareup.workflow1.ui.modal.HasModals

/**
 * Shows the [HasModals.beneathModals] of each rendering as its first child, and each modal in the
 * [Dialog] that [buildDialog] makes for it. A modal compatible with the one shown at its position
 * is handed to [updateDialog]; the others are dismissed and replaced. A dialog is dismissed when
 * the lifecycle of its window's context ends.
 */
abstract class PosModalContainer<ModalRenderingT : Any> @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyle, defStyleRes) {

  /** A modal shown in [dialog]; [extra] holds whatever its container needs to update it. */
  data class DialogRef<ModalRenderingT : Any>(
    val modalRendering: ModalRenderingT,
    val viewEnvironment: ViewEnvironment,
    val dialog: Dialog,
    val extra: Any? = null
  )

  private val baseViewStub = WorkflowViewStub(context).also {
    addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
  }

  private var dialogs: List<DialogRef<ModalRenderingT>> = emptyList()

  private val dismissObservers = mutableMapOf<Dialog, LifecycleEventObserver>()

  private fun dismissDialog(ref: DialogRef<ModalRenderingT>) {
    dismissObservers.remove(ref.dialog)?.let { ref.dialog.lifecycleOrNull()?.removeObserver(it) }
    ref.dialog.dismiss()
  }

  protected abstract fun buildDialog(
    initialModalRendering: ModalRenderingT,
    initialViewEnvironment: ViewEnvironment
  ): DialogRef<ModalRenderingT>

  protected abstract fun updateDialog(dialogRef: DialogRef<ModalRenderingT>)

  protected fun update(newScreen: HasModals<*, ModalRenderingT>, viewEnvironment: ViewEnvironment) {
    baseViewStub.update(newScreen.beneathModals!!, viewEnvironment)

    val shown = newScreen.modals.mapIndexed { index, modal ->
      val old = dialogs.getOrNull(index)
      if (old != null && compatible(old.modalRendering, modal)) {
        old.copy(modalRendering = modal, viewEnvironment = viewEnvironment).also { updateDialog(it) }
      } else {
        old?.let { dismissDialog(it) }
        buildDialog(modal, viewEnvironment).also { ref ->
          ref.dialog.show()
          val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
              dismissObservers.remove(ref.dialog)
              ref.dialog.dismiss()
            }
          }
          ref.dialog.lifecycleOrNull()?.let {
            it.addObserver(observer)
            dismissObservers[ref.dialog] = observer
          }
        }
      }
    }
    dialogs.drop(shown.size).forEach { dismissDialog(it) }
    dialogs = shown
  }
}
