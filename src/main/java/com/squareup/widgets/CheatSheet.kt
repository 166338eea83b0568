package com.squareup.widgets

import android.view.View
import android.widget.Toast

/**
 * Shows a view's content description in a toast when the view is long pressed, so an icon-only
 * button can tell what it does.
 */
object CheatSheet {
  @JvmStatic
  fun setup(view: View) {
    view.setOnLongClickListener { v ->
      val description = v.contentDescription
      if (description.isNullOrEmpty()) {
        false
      } else {
        Toast.makeText(v.context, description, Toast.LENGTH_SHORT).show()
        true
      }
    }
  }
}
