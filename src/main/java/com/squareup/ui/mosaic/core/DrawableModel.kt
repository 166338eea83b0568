package com.squareup.ui.mosaic.core

import android.content.Context
import android.graphics.drawable.Drawable
import com.squareup.ui.model.resources.DrawableProvider

/**
 * Describes a drawable. [createDrawableRef] makes the ref that creates and updates the drawable.
 */
abstract class DrawableModel : DrawableProvider {
  abstract fun createDrawableRef(context: Context): DrawableRef<*, *>

  /** A new drawable made from this model. */
  override fun toDrawable(context: Context): Drawable = toDrawableRef(context).drawable
}

/** Creates the [DrawableRef] for this model and binds the model to it. */
fun <M : DrawableModel> M.toDrawableRef(context: Context): DrawableRef<M, *> {
  // Unchecked: this relies on createDrawableRef returning a ref for the model's own type.
  @Suppress("UNCHECKED_CAST")
  val ref = createDrawableRef(context) as DrawableRef<M, *>
  ref.bind(this)
  return ref
}
