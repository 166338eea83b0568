/*
 * Saves the displayed child's index in a Bundle beside the parent's state and restores it after
 * that state. The Bundle keys are the two companion constants.
 */
package com.squareup.widgets

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet

/**
 * A view animator that keeps its displayed child across saved instance state.
 */
class PersistentViewAnimator @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : SquareViewAnimator(context, attrs) {
  override fun onSaveInstanceState(): Parcelable = Bundle().apply {
    putParcelable(SUPER_STATE, super.onSaveInstanceState())
    putInt(DISPLAYED_CHILD, displayedChild)
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    // Expects the Bundle built by onSaveInstanceState; any other state fails this cast.
    val bundle = state as Bundle
    @Suppress("DEPRECATION")
    super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE))
    // Set after the parent's restore, so it needs the children already added for this index to
    // exist.
    displayedChild = bundle.getInt(DISPLAYED_CHILD)
  }

  private companion object {
    const val SUPER_STATE = "superState"
    const val DISPLAYED_CHILD = "displayedChild"
  }
}
