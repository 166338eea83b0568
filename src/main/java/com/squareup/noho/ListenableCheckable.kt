package com.squareup.noho

import android.widget.Checkable

/**
 * A [Checkable] that calls [onCheckedChange] with itself and its new state when it changes.
 */
interface ListenableCheckable<T : ListenableCheckable<T>> : Checkable {
  var onCheckedChange: ((T, Boolean) -> Unit)?
}

/**
 * Sets the checked state without telling [ListenableCheckable.onCheckedChange].
 */
fun <T : ListenableCheckable<T>> T.setCheckedSilently(checked: Boolean) {
  val listener = onCheckedChange
  onCheckedChange = null
  try {
    isChecked = checked
  } finally {
    onCheckedChange = listener
  }
}
