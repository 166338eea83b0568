/*
 * A vertical layout that inflates the shared permission message into itself when built; subclasses
 * then call show() to set its texts and buttons. The title and message go through the app-name
 * formatter, while the button labels are plain string resources.
 */
package com.squareup.ui.systempermissions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.squareup.sdk.reader.api.R
import com.squareup.util.AppNameFormatter

/**
 * The face of the system permission screens: a title, a message naming the app, a main button and
 * an optional second one.
 */
abstract class SystemPermissionMessageView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {
  init {
    orientation = VERTICAL
    inflate(context, R.layout.system_permission_message, this)
  }

  protected fun show(
    appNameFormatter: AppNameFormatter,
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes button: Int,
    onButton: () -> Unit,
    @StringRes secondButton: Int = 0,
    onSecondButton: () -> Unit = {}
  ) {
    findViewById<TextView>(R.id.system_permission_title).text = appNameFormatter.getStringWithAppName(title)
    findViewById<TextView>(R.id.system_permission_message).text = appNameFormatter.getStringWithAppName(message)
    findViewById<Button>(R.id.system_permission_button).apply {
      setText(button)
      setOnClickListener { onButton() }
    }
    findViewById<Button>(R.id.system_permission_second_button).apply {
      // A label of 0 means no second button: it is hidden and gets no text. For example, passing
      // R.string.cancel with presenter::onCancelClicked shows the button, while keeping the
      // default 0 hides it.
      visibility = if (secondButton == 0) View.GONE else View.VISIBLE
      if (secondButton != 0) setText(secondButton)
      setOnClickListener { onSecondButton() }
    }
  }
}
