/*
 * Walks the chain of wrapped base contexts to find the Activity behind a Context, returning null
 * if there is none.
 */
package com.squareup.ui.market.ui.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

internal fun Context.getActivity(): Activity? {
  var ctx = this
  while (ctx is ContextWrapper) {
    if (ctx is Activity) {
      return ctx
    }
    ctx = ctx.baseContext
  }
  return null
}
