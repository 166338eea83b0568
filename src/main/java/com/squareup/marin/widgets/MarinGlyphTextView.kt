package com.squareup.marin.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import com.squareup.glyph.GlyphDrawable
import com.squareup.glyph.GlyphTypeface.Glyph

/**
 * A text view with a glyph beside its text, drawn as one of its compound drawables in the text's
 * color.
 */
open class MarinGlyphTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : TextView(context, attrs) {

  var glyph: Glyph? = null
    private set

  /**
   * Shows [glyph] at [position], the index of TextView's compound drawables: 0 start, 1 top,
   * 2 end, 3 bottom. The other positions are cleared.
   */
  fun setGlyph(glyph: Glyph, position: Int) {
    require(position in 0..3) { "position must be 0..3: $position" }
    this.glyph = glyph
    val drawable: Drawable =
      if (glyph.drawableRes != 0) {
        context.getDrawable(glyph.drawableRes)!!.mutate().apply { setTint(currentTextColor) }
      } else {
        GlyphDrawable(context, glyph, currentTextColor)
      }
    val drawables = arrayOfNulls<Drawable>(4)
    drawables[position] = drawable
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawables[0], drawables[1], drawables[2], drawables[3]
    )
  }
}
