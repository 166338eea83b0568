package com.squareup.listpicker

import com.squareup.ui.model.resources.TextModel

/** How a pick is made: a tap on a row, or a tap on the action bar's confirm button. */
sealed class SelectionMode {
  object Single : SelectionMode()

  data class ConfirmButton(
    val isConfirmButtonEnabled: Boolean,
    val confirmButtonTitle: TextModel<CharSequence>,
    val onConfirmButtonTapped: () -> Unit
  ) : SelectionMode()
}
