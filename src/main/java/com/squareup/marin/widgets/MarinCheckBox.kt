package com.squareup.marin.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox

/** A round check box, as rows show it in multi-select mode. */
class MarinCheckBox(
  context: Context,
  attrs: AttributeSet?
) : CheckBox(context, attrs)
