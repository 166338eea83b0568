package com.squareup.ui.utils.fonts

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * A TypefaceSpan which loads its Typeface resource lazily.
 */
class FontSpan(context: Context, @FontRes private val fontId: Int) : TypefaceSpan("sans-serif") {

  /**
   * Keeps the application context so the span does not hold on to an activity.
   */
  private val appContext = context.applicationContext

  // Defer loading our typeface until it is first needed.
  private val font: Typeface by lazy {
    // Throws if the resource resolves to no typeface.
    ResourcesCompat.getFont(appContext, fontId)!!
  }

  override fun updateMeasureState(paint: TextPaint) = applyFont(paint)
  override fun updateDrawState(ds: TextPaint) = applyFont(ds)

  private fun applyFont(paint: Paint) {
    paint.typeface = font
    paint.configureOptimalTextFlags()
  }
}
