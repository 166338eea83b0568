package com.squareup.mosaic.drawables

import android.content.Context
import com.squareup.noho.NotificationDrawable
import com.squareup.ui.mosaic.core.DrawableRef

/**
 * Makes a [NotificationDrawable] over the drawable of the model's sub model; later binds only
 * change its text.
 */
class NotificationDrawableRef(
  private val context: Context
) : DrawableRef<NotificationDrawableModel, NotificationDrawable>() {

  override fun createDrawable(model: NotificationDrawableModel): NotificationDrawable =
    NotificationDrawable(
      context,
      checkNotNull(model.subModel) { "A notification drawable needs a drawable to badge." }
        .toDrawable(context),
      model.defStyleAttr,
      model.defStyleRes
    )

  /** The base drawable and style are fixed once made; only the text can change. */
  override fun canUpdateTo(
    currentModel: NotificationDrawableModel,
    newModel: NotificationDrawableModel
  ): Boolean = currentModel.subModel == newModel.subModel &&
    currentModel.defStyleAttr == newModel.defStyleAttr &&
    currentModel.defStyleRes == newModel.defStyleRes

  override fun doBind(
    oldModel: NotificationDrawableModel?,
    newModel: NotificationDrawableModel
  ) {
    super.doBind(oldModel, newModel)
    drawable.text = newModel.text
  }
}
