package com.squareup.ui.crm.rows

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.squareup.sdk.reader.api.R

/** The row after the last loaded customer while more are coming: a spinner, or the error when loading failed. */
class ContactListBottomRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val progress = ProgressBar(context)
  private val message = TextView(context).apply { setText(R.string.crm_generic_error) }

  init {
    orientation = VERTICAL
    gravity = Gravity.CENTER_HORIZONTAL
    addView(progress)
    addView(message)
    showMessage(false)
  }

  fun showProgress(shown: Boolean) {
    progress.visibility = if (shown) VISIBLE else GONE
  }

  fun showMessage(shown: Boolean) {
    message.visibility = if (shown) VISIBLE else GONE
  }
}
