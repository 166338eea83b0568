package com.squareup.ui.mosaic.core

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Binds [model] to this ref, casting it to the model type that the ref expects.
 */
@Suppress("UNCHECKED_CAST")
internal fun <M : DrawableModel> DrawableRef<M, *>.castAndBind(model: DrawableModel) {
  (this as DrawableRef<DrawableModel, *>).bind(model)
}

/**
 * Updates this [DrawableRef] so that it can display [newModel], or creates a new one if an update
 * is not possible.
 * When a new instance is created, [replaceDrawableBlock] receives the old drawable (if any) and the
 * new one.
 */
@Suppress("UNCHECKED_CAST")
internal fun <M : DrawableModel> DrawableRef<*, *>?.updateOrReplace(
  context: Context,
  newModel: M,
  replaceDrawableBlock: (oldDrawable: Drawable?, newDrawable: Drawable) -> Unit
): DrawableRef<M, *> {
  // Reuse this ref only when it accepts the new model; the unchecked cast below depends on that
  // check.
  if (this != null && canAccept(newModel)) {
    castAndBind(newModel)
    return this as DrawableRef<M, *>
  }

  // Otherwise build a new ref and pass the old drawable (null when there was no ref) with the new
  // one, so the caller can swap them.
  return newModel
    .toDrawableRef(context)
    .also { newDrawableRef -> replaceDrawableBlock(this?.drawable, newDrawableRef.drawable) }
}
