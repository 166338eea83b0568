/*
 * Installs a view as a dialog's content; the two-argument form delegates to the three-argument one
 * with null layout params.
 */
package com.squareup.development.drawer

import android.app.Dialog
import android.view.View
import android.view.ViewGroup

interface DialogContentViewInitializer {
  fun setDialogContentView(
    dialog: Dialog,
    view: View
  ) {
    setDialogContentView(dialog, view, null)
  }

  fun setDialogContentView(
    dialog: Dialog,
    view: View,
    layoutParams: ViewGroup.LayoutParams? = null
  )
}
