package com.squareup.noho

import android.view.View

import com.squareup.debounce.DebouncedOnClickListener

/** Debounced click listener for a row's action link. */
class ActionLinkClickListener(
  private val onClick: () -> Unit
) : DebouncedOnClickListener() {

  override fun doClick(view: View) {
    // Throws ClassCastException before onClick runs if the clicked view is not a NohoLabel.
    val actionView = view as NohoLabel
    onClick()
  }
}
