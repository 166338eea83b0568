package com.squareup.ui.main

import android.content.Context

/** Shows print job errors in a popup over the main activity while it is attached. */
interface PrintErrorPopupViewBinder {
  fun attachPrintErrorPopup(context: Context)

  fun detachPrintErrorPopup()
}
