package com.squareup.ui.market.ui.modals

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * Shows a [contentView] in a market modal: [decorView] is the view that frames the content,
 * [createDialog] makes the dialog that holds it, and [onDismiss] is called when the user dismisses
 * it.
 */
interface MarketDialogRunner {
  var contentView: View

  val decorView: View

  var onDismiss: () -> Unit

  fun createDialog(context: Context): Dialog

  /**
   * Registers a new [View] whose area on screen the dialog covers. Passing a new [View] in
   * replaces the previous one.
   */
  fun setCoverAreaView(view: View)
}
