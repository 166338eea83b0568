package com.squareup.listpicker

import com.squareup.listpicker.ListPickerViewModelSection.SectionHeaderIcon.NONE
import com.squareup.ui.model.resources.TextModel

/** A group of list picker items, under an optional title. */
sealed class ListPickerViewModelSection {
  abstract val title: TextModel<CharSequence>?
  abstract val icon: SectionHeaderIcon
  abstract val listItems: List<ListPickerItem>

  enum class SectionHeaderIcon {
    INFO, NONE
  }

  data class Checkable(
    override val title: TextModel<CharSequence>? = null,
    override val icon: SectionHeaderIcon = NONE,
    override val listItems: List<ListPickerItem.Checkable>
  ) : ListPickerViewModelSection() {

    /** Checks [selectedItem] and unchecks every other item. */
    fun markItemSelected(selectedItem: ListPickerItem.Checkable) = copy(
        listItems = listItems.map { it.copy(checked = it.listItem == selectedItem.listItem) }
    )

    /** Toggles [selectedItem] and leaves the other items as they are. */
    fun updateSelection(selectedItem: ListPickerItem.Checkable) = copy(
        listItems = listItems.map {
          if (it.listItem == selectedItem.listItem) it.copy(checked = !it.checked) else it
        }
    )
  }

  data class Selectable(
    override val title: TextModel<CharSequence>? = null,
    override val icon: SectionHeaderIcon = NONE,
    override val listItems: List<ListPickerItem.Selectable>
  ) : ListPickerViewModelSection()
}
