/*
 * Describes a hairline divider shown as an ImageView by HairlineViewRef, with horizontal
 * defaulting to true.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.widget.ImageView
import com.squareup.ui.mosaic.core.Accessibility
import com.squareup.ui.mosaic.core.ImportantForAccessibility
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

internal data class HairlineUiModel<P>(
  override val params: P,
  var horizontal: Boolean = true
) : StandardUiModel<ImageView, P>() {
  /**
   * Set in init, so every instance, including those made by copy(), starts with
   * importantForAccessibility set to NO.
   */
  init {
    accessibility = Accessibility(importantForAccessibility = ImportantForAccessibility.NO)
  }

  override fun createViewRef(context: Context): ViewRef<*, *> = HairlineViewRef(context)
}
