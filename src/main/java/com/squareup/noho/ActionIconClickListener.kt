package com.squareup.noho

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.squareup.debounce.DebouncedOnClickListener

/** Debounced click listener for a row's action icon. */
class ActionIconClickListener(
  private val onClick: () -> Unit
) : DebouncedOnClickListener() {

  override fun doClick(view: View) {
    // Throws ClassCastException before onClick runs if the clicked view is not an
    // AppCompatImageView.
    val actionView = view as AppCompatImageView
    onClick()
  }
}
