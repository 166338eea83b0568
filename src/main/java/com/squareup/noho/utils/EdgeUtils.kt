/*
 * Writes divider edge flags into a view's layout params. Only the divider params of
 * NohoConstraintLayout and NohoLinearLayout are handled; any other params throw
 * IllegalStateException.
 */
package com.squareup.noho.utils

import android.view.View
import android.view.ViewGroup
import com.squareup.noho.NohoConstraintLayout
import com.squareup.noho.NohoLinearLayout

/** Only for views whose parent is a [NohoConstraintLayout] or a [NohoLinearLayout]. **/
internal fun View.setBorders(borders: Int) {
  when (val layoutParams = layoutParams) {
    is NohoConstraintLayout.DividerConstraintLayoutParams -> {
      val currentParams = this.layoutParams as ViewGroup.LayoutParams
      layoutParams.edges = borders
      // Both calls pass the same params instance that was just changed; setLayoutParams makes the
      // view take the params again and request a layout, so the new edges show.
      setLayoutParams(layoutParams)
      setLayoutParams(currentParams)
    }
    is NohoLinearLayout.DividerLinearLayoutParams -> {
      val currentParams = this.layoutParams as ViewGroup.LayoutParams
      layoutParams.edges = borders
      setLayoutParams(layoutParams)
      setLayoutParams(currentParams)
    }
    else ->
      throw IllegalStateException("Parent must be NohoConstraintLayout or NohoLinearLayout.")
  }
}
