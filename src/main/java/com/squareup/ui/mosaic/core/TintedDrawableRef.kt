/*
 * Wraps a nested ref made from the model's nested model and tints that ref's drawable with the
 * model's color. The nested ref is made on the first bind. Updates are allowed only when the
 * nested ref can accept the new nested model.
 */
package com.squareup.ui.mosaic.core

import android.content.Context
import android.graphics.drawable.Drawable

class TintedDrawableRef(val context: Context) : DrawableRef<TintedDrawableModel, Drawable>() {
  private var subDrawableRef: DrawableRef<*, *>? = null

  override fun createDrawable(model: TintedDrawableModel): Drawable {
    return subDrawableRef!!.drawable
  }

  override fun canUpdateTo(currentModel: TintedDrawableModel, newModel: TintedDrawableModel): Boolean =
      subDrawableRef!!.canAccept(newModel.subModel!!)

  override fun doBind(
    oldModel: TintedDrawableModel?,
    newModel: TintedDrawableModel
  ) {
    if (this.subDrawableRef == null) {
      this.subDrawableRef = newModel.subModel!!.toDrawableRef(context)
    }

    subDrawableRef!!.castAndBind(newModel.subModel!!)
    super.doBind(oldModel, newModel)

    drawable.setTintList(newModel.color.toColorStateList(context))
  }
}
