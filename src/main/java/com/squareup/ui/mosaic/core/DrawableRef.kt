package com.squareup.ui.mosaic.core

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * A class that controls Android [Drawable]s:
 * creating, updating, etc. It operates on one or more
 * underlying [Drawable]s, and alters only that/those drawables.
 */
abstract class DrawableRef<M : DrawableModel, D : Drawable> {
  lateinit var drawable: D
    private set

  private var model: M? = null

  fun bind(newModel: M) {
    // doBind gets the previous model, null on first bind. model changes only after doBind returns.
    doBind(model, newModel)
    model = newModel
  }

  open fun doBind(
    oldModel: M?,
    newModel: M
  ) {
    if (oldModel == null) {
      drawable = createDrawable(newModel)
    }
  }

  abstract fun createDrawable(model: M): D

  fun canAccept(newModel: DrawableModel): Boolean {
    model.let {
      // An unbound ref accepts any model.
      return if (it == null) {
        true
      } else {
        @Suppress("UNCHECKED_CAST")
        newModel::class == it::class && canUpdateTo(it, newModel as M)
      }
    }
  }

  protected open fun canUpdateTo(
    currentModel: M,
    newModel: M
  ) = true
}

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
