package com.squareup.activity.refund

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.noho.getCustomDrawable
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Styles
import com.squareup.util.Views

/**
 * Row view that inflates itemization_row into itself and shows a name, a note, an amount and a
 * checkbox.
 */
class ItemizationRow(
  val parent: LinearLayout,
  val formatter: Formatter<Money>
) : LinearLayout(parent.context) {
  private val nameField: TextView
  private val noteField: TextView
  private val amountField: TextView
  private val checkbox: CompoundButton

  /**
   * The stored flag and the checkbox are always set together here, so assign through this property
   * rather than the checkbox.
   */
  var checked: Boolean = false
    set(value) {
      field = value
      checkbox.isChecked = value
    }

  init {
    setMinimumHeight(resources.getDimensionPixelSize(R.dimen.marin_title_subtitle_row_height))

    // Inflation must come before the findById calls below, because they look up children of this
    // row.
    View.inflate(parent.context, R.layout.itemization_row, this)

    nameField = Views.findById(this, R.id.name)
    noteField = Views.findById(this, R.id.note)
    amountField = Views.findById(this, R.id.amount)
    checkbox = Views.findById(this, R.id.checkbox)

    checkbox.background =
      context.resources.getCustomDrawable(context.classLoader,
          R.drawable.noho_check_vector_selector,
          Styles.getStyleResAsTheme(context, R.attr.nohoCheckColors))
  }

  fun toggle() {
    checked = !checked
  }

  class Factory (
    val parent: LinearLayout,
    val formatter: Formatter<Money>
  ) {
    fun newRow(
      details: ItemizationDetails,
      hide_amount: Boolean = false
    ): ItemizationRow = ItemizationRow(parent, formatter).apply {
      nameField.text = details.name
      noteField.text = details.note
      // With hide_amount the amount field is left blank rather than removed, so the row layout is
      // unchanged.
      amountField.text = if (hide_amount) "" else formatter.format(details.totalMoney)
    }
  }
}
