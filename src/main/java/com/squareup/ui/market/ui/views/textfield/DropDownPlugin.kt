/*
 * Shows an expand arrow on the end side of a text field. The plugin's drawable is a wrapper whose
 * inner drawable switches between the expand-more and expand-less images, each tinted from the
 * state colors. The drawable object stays the same while its image changes.
 */
package com.squareup.ui.market.ui.views.textfield

import android.content.Context
import com.squareup.sdk.reader.api.R
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.ui.extensions.toColorStateList
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.drawables.DrawableWrapper

internal class DropDownPlugin(
  private val context: Context,
  private val colors: MarketStateColors,
  marginBefore: DimenModel
) : IconPlugin(
  side = SidePlugin.Side.END,
  drawable = DrawableWrapper(),
  marginBefore = marginBefore.toOffset(context)
) {

  /**
   * Starts collapsed so the wrapper has a delegate before it is first measured or drawn.
   */
  init {
    setExpanded(false)
  }

  /**
   * @param isExpanded this drop down arrow will be expanded or not.
   */
  fun setExpanded(isExpanded: Boolean) {
    val drawableId =
      if (isExpanded) R.drawable.selectfield_expand_less else R.drawable.selectfield_expand_more
    (drawable as DrawableWrapper).setDelegate(
      context.getDrawable(drawableId)!!.apply { setTintList(colors.toColorStateList()) }
    )
  }
}
