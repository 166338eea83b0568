/*
 * Holds the last View passed to set; nothing else can write it.
 */
package com.squareup.ui.market.ui.modals

import android.view.View

class AnchorReceiver {
  var view: View? = null
    private set
  fun set(value: View) {
    view = value
  }
}
