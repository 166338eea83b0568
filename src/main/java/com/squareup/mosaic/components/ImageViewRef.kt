/*
 * Renders an ImageUiModel into a plain ImageView that has no children. Each bind runs the base
 * bind first. It then keeps the held drawable ref if that ref can accept the new drawable model,
 * and rebinds it in place. Otherwise it builds a new ref from the view's context and sets that
 * ref's drawable on the view.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.widget.ImageView
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toDrawableRef

class ImageViewRef(context: Context) : StandardViewRef<ImageUiModel<*>, ImageView>(context) {

  override val children: Sequence<ViewRef<*, *>> get() = emptySequence()

  override fun createView(context: Context, model: ImageUiModel<*>): ImageView {
    return ImageView(context)
  }

  /**
   * Null until the first bind; after that, it holds the ref whose drawable is currently shown.
   */
  private var drawableRef: DrawableRef<*, *>? = null

  override fun doBind(
    oldModel: ImageUiModel<*>?,
    newModel: ImageUiModel<*>
  ) {
    super.doBind(oldModel, newModel)

    androidView.apply {
      val drawableContext: Context = context
      // The getter throws if the model never received a drawable.
      val newDrawable = newModel.drawable
      val oldRef = drawableRef
      // Reuse the current ref when it accepts the new model, otherwise build a new one.
      drawableRef =
          if (oldRef != null && oldRef.canAccept(newDrawable)) {
            oldRef.castAndBind(newDrawable)
            oldRef
          } else {
            newDrawable.toDrawableRef(drawableContext).also { newRef ->
              oldRef?.drawable
              setImageDrawable(newRef.drawable)
            }
          }
    }
  }
}
