package com.squareup.noho

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * The kind of check a [NohoCheckableRow] shows. [canDeselect] tells whether a click on a checked
 * row unchecks it.
 */
enum class CheckType(val canDeselect: Boolean) {
  CHECK(true) {
    override fun createButton(context: Context): CompoundButton = AppCompatCheckBox(context)
  },
  RADIO(false) {
    override fun createButton(context: Context): CompoundButton = AppCompatRadioButton(context)
  },
  SWITCH(true) {
    override fun createButton(context: Context): CompoundButton = NohoSwitch(context)
  };

  internal abstract fun createButton(context: Context): CompoundButton

  /**
   * Creates the check view, which calls [onCheckedChange] when the user changes it, and the
   * function that sets its state.
   */
  fun createView(
    context: Context,
    onCheckedChange: (Boolean) -> Unit
  ): Pair<View, (Boolean) -> Unit> {
    val button = createButton(context)
    button.setOnCheckedChangeListener { _, checked -> onCheckedChange(checked) }
    return button to { checked: Boolean -> button.isChecked = checked }
  }
}

/** The check types by the value of the `sqCheckType` attribute: check, radio, toggle. */
internal val CHECK_TYPES_FROM_XML = arrayOf(CheckType.CHECK, CheckType.RADIO, CheckType.SWITCH)

internal val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
