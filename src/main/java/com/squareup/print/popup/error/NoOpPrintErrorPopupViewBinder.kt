/*
 * Fulfils the print error popup binder contract with empty attach and detach methods, so calling
 * them has no effect.
 */
package com.squareup.print.popup.error

import android.content.Context
import com.squareup.ui.main.PrintErrorPopupViewBinder
import javax.inject.Inject

class NoOpPrintErrorPopupViewBinder @Inject constructor() : PrintErrorPopupViewBinder {
  override fun attachPrintErrorPopup(context: Context) {}

  override fun detachPrintErrorPopup() {}
}
