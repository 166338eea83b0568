package com.squareup.listpicker

import com.squareup.ui.model.resources.TextModel

/** One choice of the list picker: its label, the text search matches on, and the value it stands for. */
sealed class ListPickerItem {
  abstract val title: TextModel<CharSequence>
  abstract val searchText: String
  abstract val listItem: Any

  data class Checkable(
    override val title: TextModel<CharSequence>,
    override val searchText: String,
    override val listItem: Any,
    val checked: Boolean
  ) : ListPickerItem() {
    fun isSelected(): Boolean = checked
  }

  data class Selectable(
    override val title: TextModel<CharSequence>,
    override val searchText: String,
    override val listItem: Any
  ) : ListPickerItem()
}
