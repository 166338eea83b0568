package com.squareup.workflow.pos.ui

import android.view.View

public inline fun View.setBackHandler(
    crossinline handler: () -> Unit
) {
  // Always reports the back press as handled, after running handler.
  HandlesBack.Helper.setConditionalBackHandler(this, object : HandlesBack {
    override fun onBackPressed(): Boolean {
      handler()

      return true
    }
  })
}
