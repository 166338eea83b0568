/*
 * Renders an icon button model into an AppCompatImageView styled by a theme attribute. The view
 * ref keeps one drawable ref across binds. Each bind runs the base bind first. It then reuses the
 * held drawable ref if that ref can accept the new drawable model, or builds a new ref and sets
 * its drawable on the view. Last, it updates the enabled state, the content description and the
 * click listener.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toDrawableRef

class IconButtonViewRef(context: Context) :
  StandardViewRef<IconButtonUiModel<*>, ImageView>(context) {
  /**
   * Null until the first bind; after that, it holds the ref whose drawable the view currently
   * shows.
   */
  private var drawableRef: DrawableRef<*, *>? = null

  override val children: Sequence<ViewRef<*, *>> get() = emptySequence()

  override fun createView(context: Context, model: IconButtonUiModel<*>): AppCompatImageView {
    return AppCompatImageView(
        context, null, com.squareup.sdk.reader.api.R.attr.nohoIconButtonStyle
    )
  }

  override fun doBind(
    oldModel: IconButtonUiModel<*>?,
    newModel: IconButtonUiModel<*>
  ) {
    super.doBind(oldModel, newModel)

    androidView.apply {
      val drawableContext: Context = context
      // Throws if the model has no drawable, so every bound model must carry one.
      val newDrawable = newModel.drawable!!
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
      isEnabled = newModel.isEnabled
      // On the first bind the old tooltip counts as null, so a non-null tooltip is always applied
      // then.
      if (oldModel?.tooltip != newModel.tooltip) {
        contentDescription = newModel.tooltip?.evaluate(context)
      }
    }

    androidView.setOnClickDebouncedIfChanged(
        oldModel?.onClick,
        newModel.onClick,
    )
  }
}
