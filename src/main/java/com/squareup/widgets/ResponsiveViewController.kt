package com.squareup.widgets

import android.content.Context
import android.view.View
import android.view.View.MeasureSpec
import com.squareup.noho.ContentWidth
import com.squareup.sdk.reader.api.R
import kotlin.math.min

/**
 * Measures for a view that is responsive: on a screen wider than its content needs, the view
 * pads its sides so its content keeps the width the screen's smallest side allows (less a
 * responsive dimension), centered. A view that isn't responsive is left as it is.
 */
class ResponsiveViewController(
  private val context: Context,
  private val isResponsive: Boolean,
  private val view: View
) {
  /** Called with the view's measure specs, before it measures itself. */
  fun measure(
    widthMeasureSpec: Int,
    @Suppress("UNUSED_PARAMETER") heightMeasureSpec: Int
  ) {
    if (!isResponsive || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) return
    val resources = context.resources
    val metrics = resources.displayMetrics
    val padding = ContentWidth.SCREEN_MIN_DIMEN_MINUS_DIMEN_DESIRED.computeHorizontalPadding(
      resources,
      screenMinDimen = min(metrics.widthPixels, metrics.heightPixels),
      screenWidth = MeasureSpec.getSize(widthMeasureSpec),
      minPadding = resources.getDimensionPixelSize(R.dimen.responsive_16_20_24)
    )
    if (view.paddingLeft != padding || view.paddingRight != padding) {
      view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
    }
  }
}
