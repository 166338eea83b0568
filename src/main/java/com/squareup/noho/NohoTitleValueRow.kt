/*
 * Shows a title and a value side by side by inflating a layout with two TextViews into this
 * ConstraintLayout and seeding both from styled attributes. The title and value properties read
 * back null when the text is blank. Setting the value also shows or hides its view through
 * Views.setTextAndVisibility and re-anchors the title.
 */
package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.sdk.reader.api.R
import com.squareup.util.Strings
import com.squareup.util.Views

/**
 * Generic view for showing a label and a value side-by-side.
 */
@Deprecated("Use unified [NohoRow] instead", ReplaceWith("NohoRow"))
class NohoTitleValueRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyle: Int = R.attr.nohoTitleValueRowStyle
) : ConstraintLayout(context, attrs, defStyle) {

  private val titleView: TextView
  private val valueView: TextView

  var title: CharSequence?
    get() = Strings.nullIfBlank(titleView.text)
    set(value) {
      titleView.text = value?.trim()
    }

  var value: CharSequence?
    get() = Strings.nullIfBlank(valueView.text)
    set(value) {
      Views.setTextAndVisibility(valueView, value)

      // Anchor title text to bottom if there is a value, center vertically otherwise.
      updateTitleGravity()
    }

  /**
   * The views are looked up before title and value are assigned because both setters write to
   * them, and the value setter's gravity update needs the title view.
   */
  init {
    View.inflate(context, R.layout.noho_title_value_row, this)

    titleView = findViewById(R.id.noho_title_value_row_title)
    valueView = findViewById(R.id.noho_title_value_row_value)

    val styledAttributes =
        context.obtainStyledAttributes(attrs, R.styleable.NohoTitleValueRow, defStyle, 0)
    title = styledAttributes.getString(R.styleable.NohoTitleValueRow_android_text)
    value = styledAttributes.getString(R.styleable.NohoTitleValueRow_sqValueText)
    styledAttributes.recycle()

    minimumHeight = resources.getDimensionPixelSize(R.dimen.noho_row_height)
  }

  private fun updateTitleGravity() {
    // This reads the value getter, so a blank value such as spaces counts as absent and keeps the
    // title centered.
    titleView.gravity =
        if (value == null) Gravity.CENTER_VERTICAL else Gravity.CENTER_VERTICAL or Gravity.BOTTOM
  }
}
