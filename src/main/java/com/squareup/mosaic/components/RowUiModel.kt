/*
 * Holds one row's content as mutable properties: an icon, label, value and description texts, an
 * accessory, and an optional check state with callbacks. RowViewRef copies these onto a NohoRow.
 * Setting checkType makes the row checkable, and then isChecked and onCheckedChange are used in
 * place of onClick.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.noho.AccessoryType
import com.squareup.noho.CheckType
import com.squareup.noho.NohoRow
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

/**
 * A row view.
 */
data class RowUiModel<P : Any>(
  override val params: P,
  var icon: IconModel? = null,
  var label: TextModel<CharSequence>? = null,
  var value: TextModel<CharSequence>? = null,
  var description: TextModel<CharSequence>? = null,
  var accessory: AccessoryType = AccessoryType.NONE,
  var checkType: CheckType? = null,
  var isChecked: Boolean = false,
  var onCheckedChange: ((Boolean) -> Unit)? = null,
  var onClick: (() -> Unit)? = null
) : StandardUiModel<NohoRow, P>() {

  override fun createViewRef(context: Context): ViewRef<*, *> =
    RowViewRef(context)

  /**
   * Each subclass is turned into its own NohoRow icon type during binding, and a null icon removes
   * the icon.
   */
  sealed class IconModel {
    data class SimpleIcon(val drawableId: Int) : IconModel()
    data class SimpleText(val text: String, val color: Int) : IconModel()
  }

  /**
   * Lets a row builder block write `onClick { ... }`, which replaces any handler set earlier.
   */
  fun onClick(block: () -> Unit) {
    onClick = block
  }
}
