/*
 * Creates this model's view ref, binds the model to it, and returns it.
 */
package com.squareup.ui.mosaic.core

import android.content.Context

fun <M : UiModel<*>> M.toView(context: Context): ViewRef<M, *> {
  createViewRef(context).let { ref ->
    @Suppress("UNCHECKED_CAST")
    ref as ViewRef<M, *>
    ref.bind(this)
    return ref
  }
}
