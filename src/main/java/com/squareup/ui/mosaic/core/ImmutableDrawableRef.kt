package com.squareup.ui.mosaic.core

import android.graphics.drawable.Drawable

/**
 * A [DrawableRef] whose drawable is made once and never changed, so it only accepts a model equal
 * to the one it was made from.
 */
abstract class ImmutableDrawableRef<M : DrawableModel, D : Drawable> : DrawableRef<M, D>() {
  override fun canUpdateTo(
    currentModel: M,
    newModel: M
  ): Boolean = currentModel == newModel
}
