/*
 * A FrameLayout that implements Checkable so its drawables can react to a checked state.
 * setChecked stores the flag and refreshes the drawable state, and onCreateDrawableState then
 * merges in the checked states.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.widget.Checkable
import android.widget.FrameLayout
import com.squareup.ui.market.core.extensions.STATES_CHECKED

class CardLayout(context: Context) : FrameLayout(context), Checkable {
  private var _checked: Boolean = false

  override fun isChecked(): Boolean = _checked

  override fun toggle() {
    isChecked = !isChecked
  }

  override fun setChecked(checked: Boolean) {
    _checked = checked
    refreshDrawableState()
  }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // One extra slot is reserved for the merged checked state.
    val drawableState = super.onCreateDrawableState(extraSpace + 1)
    if (isChecked) {
      mergeDrawableStates(drawableState, STATES_CHECKED)
    }
    return drawableState
  }
}
