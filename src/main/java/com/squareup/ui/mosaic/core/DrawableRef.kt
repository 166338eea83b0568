package com.squareup.ui.mosaic.core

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
