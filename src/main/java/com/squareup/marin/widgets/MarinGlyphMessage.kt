/*
 * Builds its four children in code, stacked vertically and centred: the glyph keeps its own size
 * while title, message and button span the width and centre their content. The glyph, message and
 * button start gone; setGlyph and setMessage show their view, while the button stays hidden until
 * showButton, whatever text or listener it has.
 */
package com.squareup.marin.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.glyph.SquareGlyphView

/**
 * A centred message: a glyph over a title, an optional message and an optional button. The glyph,
 * the message and the button show only once they are set.
 */
open class MarinGlyphMessage @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val glyphView = SquareGlyphView(context).apply { visibility = View.GONE }
  private val titleView = TextView(context).apply { gravity = Gravity.CENTER }
  private val messageView = TextView(context).apply {
    gravity = Gravity.CENTER
    visibility = View.GONE
  }
  private val button = Button(context).apply { visibility = View.GONE }

  init {
    orientation = VERTICAL
    gravity = Gravity.CENTER
    // Wrap content lets the layout's gravity centre the glyph; the other children fill the width,
    // so their own gravity centres the text.
    addView(glyphView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    for (view in listOf(titleView, messageView, button)) {
      addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
  }

  fun setGlyph(glyph: Glyph) {
    glyphView.setGlyph(glyph)
    glyphView.visibility = View.VISIBLE
  }

  /**
   * The title view is always visible; a null title leaves it empty rather than hiding it.
   */
  fun setTitle(title: CharSequence?) {
    titleView.text = title
  }

  /**
   * Shows the view even for a null message; hideMessage only hides it and keeps the text.
   */
  fun setMessage(message: CharSequence?) {
    messageView.text = message
    messageView.visibility = View.VISIBLE
  }

  fun hideMessage() {
    messageView.visibility = View.GONE
  }

  /**
   * Neither this nor the listener setter shows the button.
   */
  fun setButtonText(@StringRes textId: Int) {
    button.setText(textId)
  }

  fun setButtonOnClickListener(listener: OnClickListener?) {
    button.setOnClickListener(listener)
  }

  fun showButton() {
    button.visibility = View.VISIBLE
  }

  fun hideButton() {
    button.visibility = View.GONE
  }
}
