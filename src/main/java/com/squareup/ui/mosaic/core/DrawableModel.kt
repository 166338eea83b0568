package com.squareup.ui.mosaic.core

import android.content.Context

/** Creates the [DrawableRef] for this model and binds the model to it. */
fun <M : DrawableModel> M.toDrawableRef(context: Context): DrawableRef<M, *> {
  // Unchecked: this relies on createDrawableRef returning a ref for the model's own type.
  @Suppress("UNCHECKED_CAST")
  val ref = createDrawableRef(context) as DrawableRef<M, *>
  ref.bind(this)
  return ref
}
