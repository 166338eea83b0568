package com.squareup.ui.main

import android.content.Context

/** Shows the popup for failed print jobs over the main activity while it is attached. */
interface PrintErrorPopupViewBinder {
  fun attachPrintErrorPopup(context: Context)

  fun detachPrintErrorPopup()
}
