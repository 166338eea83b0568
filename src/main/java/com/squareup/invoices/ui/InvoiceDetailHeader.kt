/*
 * Shows an invoice summary as a primary header/value pair, whose visibility this class never
 * changes, plus optional secondary and tertiary pairs in a second row and a divider. All the views
 * are looked up once, after the layout is inflated. Only reset clears the texts and hides the
 * optional parts, and the set...Visible calls only reveal them. A caller redrawing for new data
 * must therefore call reset first, then fill in and reveal what applies.
 */
package com.squareup.invoices.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.squareup.sdk.reader.api.R
import com.squareup.util.findById

class InvoiceDetailHeader constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

  private val primaryContainer: ViewGroup
  private val primaryHeader: TextView
  private val primaryValue: TextView

  private val secondaryContainer: ViewGroup
  private val secondaryHeader: TextView
  private val secondaryValue: TextView

  private val tertiaryContainer: ViewGroup
  private val tertiaryHeader: TextView
  private val tertiaryValue: TextView

  private val secondRowContainer: ViewGroup
  private val divider: View

  init {
    // Inflation must come before the lookups below, because every view field is found inside this
    // inflated layout.
    inflate(context, R.layout.invoice_header_contents, this)
    orientation = VERTICAL

    primaryContainer = findById(R.id.primary_container)
    primaryHeader = findById(R.id.primary_header)
    primaryValue = findById(R.id.primary_value)

    secondaryContainer = findById(R.id.secondary_container)
    secondaryHeader = findById(R.id.secondary_header)
    secondaryValue = findById(R.id.secondary_value)

    tertiaryContainer = findById(R.id.tertiary_container)
    tertiaryHeader = findById(R.id.tertiary_header)
    tertiaryValue = findById(R.id.tertiary_value)

    secondRowContainer = findById(R.id.second_row_container)
    divider = findById(R.id.divider)
  }

  fun setPrimaryValue(text: CharSequence) {
    primaryValue.text = text
  }

  fun setPrimaryHeaderText(text: CharSequence) {
    primaryHeader.text = text
  }

  fun setPrimaryValueColor(@ColorInt color: Int) {
    primaryValue.setTextColor(color)
  }

  fun setSecondaryValue(text: CharSequence) {
    secondaryValue.text = text
  }

  fun setSecondaryHeaderText(text: CharSequence) {
    secondaryHeader.text = text
  }

  /**
   * The secondary and tertiary pairs share the second row, so revealing either one also reveals
   * that row. The row is hidden again only by reset.
   */
  fun setSecondaryVisible() {
    secondRowContainer.visibility = VISIBLE
    secondaryContainer.visibility = VISIBLE
  }

  fun setTertiaryValue(text: CharSequence) {
    tertiaryValue.text = text
  }

  fun setTertiaryHeaderText(text: CharSequence) {
    tertiaryHeader.text = text
  }

  fun setTertiaryVisible() {
    secondRowContainer.visibility = VISIBLE
    tertiaryContainer.visibility = VISIBLE
  }

  fun setDividerVisible() {
    divider.visibility = VISIBLE
  }

  /**
   * Empties all six texts and hides the secondary pair, the tertiary pair, the second row and the
   * divider, leaving only the blank primary pair. A color set through setPrimaryValueColor is left
   * as it is.
   */
  fun reset() {
    primaryValue.text = ""
    primaryHeader.text = ""

    secondaryHeader.text = ""
    secondaryValue.text = ""
    secondaryContainer.visibility = GONE

    tertiaryHeader.text = ""
    tertiaryValue.text = ""
    tertiaryContainer.visibility = GONE

    secondRowContainer.visibility = GONE
    divider.visibility = GONE
  }
}
