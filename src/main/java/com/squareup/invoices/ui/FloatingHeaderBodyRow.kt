/*
 * Builds a vertical row from an inflated layout that holds a header and a body text view, and
 * fills both from XML attributes at construction. Code can replace either text later through the
 * two properties, which read and write the views directly rather than keeping copies.
 */
package com.squareup.invoices.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.LinearLayout
import com.squareup.marketfont.MarketTextView
import com.squareup.sdk.reader.api.R
import com.squareup.util.findById

/**
 * Contains a header and its body text.
 */
class FloatingHeaderBodyRow constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val header: MarketTextView
  private val body: MarketTextView

  init {
    orientation = VERTICAL
    inflate(context, R.layout.header_body_row_layout, this)

    header = findById(R.id.header)
    body = findById(R.id.body)

    // Without this movement method, link spans placed in the body text would render but would not
    // respond to taps.
    body.movementMethod = LinkMovementMethod.getInstance()

    // Reads headerText and bodyText from the FloatingHeaderBodyRow styleable. recycle returns the
    // TypedArray to its pool, so no read may come after it.
    context.obtainStyledAttributes(attrs, R.styleable.FloatingHeaderBodyRow).run {
      header.text = getString(R.styleable.FloatingHeaderBodyRow_headerText)
      body.text = getString(R.styleable.FloatingHeaderBodyRow_bodyText)
      recycle()
    }
  }

  var headerText: CharSequence?
    get() = header.text
    set(text) {
      header.text = text
    }

  var bodyText: CharSequence?
    get() = body.text
    set(text) {
      body.text = text
    }
}
