/*
 * Describes a clickable icon with an optional drawable, tooltip, enabled flag and click handler,
 * shown by IconButtonViewRef. As a DrawableModelContext, it receives drawable models built inside
 * its scope through add.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.widget.ImageView
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

public data class IconButtonUiModel<P>(
  override val params: P,
  var drawable: DrawableModel? = null,
  var tooltip: TextModel<CharSequence>? = null,
  var isEnabled: Boolean = true,
  var onClick: (() -> Unit)? = null
) : StandardUiModel<ImageView, P>(), DrawableModelContext {
  override fun createViewRef(context: Context): ViewRef<*, *> = IconButtonViewRef(context)

  /**
   * Replaces rather than accumulates: if two drawables are added, the last one wins.
   */
  override fun add(model: DrawableModel) {
    drawable = model
  }
}
