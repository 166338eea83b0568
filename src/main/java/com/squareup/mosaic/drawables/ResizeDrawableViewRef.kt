/*
 * Builds a ResizeDrawable that wraps the drawable of the model's sub model and sizes it by the
 * model's effective width and height, resolved against the context.
 */
package com.squareup.mosaic.drawables

import android.content.Context
import com.squareup.noho.ResizeDrawable
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.toDrawableRef

class ResizeDrawableViewRef(
  val context: Context,
) : DrawableRef<ResizeDrawableModel, ResizeDrawable>() {

  private lateinit var subDrawableRef: DrawableRef<*, *>

  override fun canUpdateTo(
    currentModel: ResizeDrawableModel,
    newModel: ResizeDrawableModel
  ): Boolean {
    // Data class equality compares size, width, height and subModel, so any change to these rules
    // out an update in place.
    return currentModel == newModel
  }

  override fun createDrawable(model: ResizeDrawableModel): ResizeDrawable {
    // The !! throws when no sub model was added to the model.
    subDrawableRef = model.subModel!!.toDrawableRef(context)

    return ResizeDrawable(
      subDrawableRef.drawable,
      model.getEffectiveWidth().toSize(context),
      model.getEffectiveHeight().toSize(context)
    )
  }
}
