/*
 * Shows a wrapped rendering with an optional dimming scrim over it. The companion view factory
 * binds each ScrimContainerScreen and turns its dimmed flag into a modal list of either no entries
 * or one Unit, which goes to the inherited update call. buildDialog supplies the scrim-styled
 * Dialog for that modal. Back presses go to the view beneath the modals.
 */
package com.squareup.container.inversion

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.modal.HasModals

class ScrimContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : PosModalContainer<Unit>(
    context, attributeSet, defStyle, defStyleRes
), HandlesBack {

  /**
   * Child 0 is read fresh on each access rather than cached.
   */
  private val baseView: View
    get() = getChildAt(0)

  override fun buildDialog(
    initialModalRendering: Unit,
    initialViewEnvironment: ViewEnvironment
  ): DialogRef<Unit> {
    val dialog = Dialog(context, R.style.ScrimDialog)
    dialog.coverView(this)
    return DialogRef(initialModalRendering, initialViewEnvironment, dialog)
  }

  /**
   * Left empty because a Unit modal carries no data to refresh.
   */
  override fun updateDialog(dialogRef: DialogRef<Unit>) {
  }

  override fun onBackPressed(): Boolean = HandlesBack.Helper.onBackPressed(baseView)

  companion object : ViewFactory<ScrimContainerScreen<*>> by BuilderViewFactory(
      ScrimContainerScreen::class,
      { initialRendering, initialViewEnvironment, contextForNewView, _ ->
        ScrimContainer(contextForNewView).apply {
          bindShowRendering(initialRendering, initialViewEnvironment) { rendering, environment ->
            fun asHasModals(list: List<Unit>): HasModals<Any, Unit> =
              object : HasModals<Any, Unit> {
                // Set anew on each showRendering call, so the base view follows the latest wrapped
                // rendering.
                override val beneathModals: Any = rendering.wrapped
                override val modals: List<Unit> = list
              }

            // A dimmed screen gets a single scrim modal over the wrapped rendering.
            update(asHasModals(if (rendering.dimmed) listOf(Unit) else emptyList()), environment)
          }
        }
      }
  )
}
