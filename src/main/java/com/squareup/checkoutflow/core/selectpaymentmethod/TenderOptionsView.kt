package com.squareup.checkoutflow.core.selectpaymentmethod

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout

/** The button a tender option's row offers in place of its chevron. */
class TenderOptionsView(context: Context) : LinearLayout(context) {
  private val actionButton = Button(context).also { addView(it) }

  init {
    gravity = Gravity.CENTER_VERTICAL or Gravity.END
  }

  fun setActionButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    actionButton.text = text
    actionButton.isEnabled = enabled
    actionButton.setOnClickListener { onClick() }
  }
}
