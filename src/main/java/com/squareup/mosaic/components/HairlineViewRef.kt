/*
 * Creates the ImageView for a HairlineUiModel: one divider drawable, stretched to fill the view's
 * bounds. It has no child refs.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.widget.ImageView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef

internal class HairlineViewRef(
  context: Context,
) : StandardViewRef<HairlineUiModel<*>, ImageView>(context) {

  override val children = emptySequence<ViewRef<*, *>>()

  override fun createView(
    context: Context,
    model: HairlineUiModel<*>
  ): ImageView {
    return ImageView(context).apply {
      setImageResource(R.drawable.noho_divider_both_hairline)
      // FIT_XY scales each axis independently, so the thin hairline drawable stretches across
      // whatever width or height the view is given.
      scaleType = ImageView.ScaleType.FIT_XY
    }
  }
}
