package com.squareup.ui

import android.content.Context
import android.util.AttributeSet

/** An [XableEditText] drawn as a box. */
class XableEditTextBox(
  context: Context,
  attrs: AttributeSet?
) : XableEditText(context, attrs) {
  init {
    setBackgroundResource(android.R.drawable.editbox_background)
  }
}
