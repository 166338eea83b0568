/*
 * Model for a ProgressBar spinner whose style attribute defaults to the inverse progress bar
 * style, rendered through a ProgressBarViewRef.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.widget.ProgressBar
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

public data class ProgressSpinnerUiModel<P>(
  override val params: P,
  public var attr: Int = android.R.attr.progressBarStyleInverse,
) : StandardUiModel<ProgressBar, P>() {

  override fun createViewRef(context: Context): ViewRef<*, *> = ProgressBarViewRef(context)
}
