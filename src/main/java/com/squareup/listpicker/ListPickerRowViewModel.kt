package com.squareup.listpicker

import com.squareup.listpicker.ListPickerViewModelSection.SectionHeaderIcon
import com.squareup.listpicker.ListPickerViewModelSection.SectionHeaderIcon.NONE
import com.squareup.noho.CheckType
import com.squareup.noho.CheckType.RADIO
import com.squareup.ui.model.resources.TextModel

/** Kinds of rows shown by the list picker. */
internal sealed class ListPickerRowViewModel {
  /** Optional title of the list. */
  data class ListHeader(val header: TextModel<CharSequence>) : ListPickerRowViewModel()

  /** Title and optional icon for a section of items. */
  data class SectionHeader(
    val title: TextModel<CharSequence>,
    val icon: SectionHeaderIcon = NONE
  ) : ListPickerRowViewModel()

  /** Item that can be checked. */
  data class Checkable(
    val item: ListPickerItem.Checkable,
    val checkType: CheckType = RADIO,
    val parentHeader: SectionHeader?,
    val onItemSelected: (ListPickerItem) -> Unit
  ) : ListPickerRowViewModel()

  /** Item that can be selected. */
  data class Selectable(
    val item: ListPickerItem.Selectable,
    val parentHeader: SectionHeader?,
    val onItemSelected: (ListPickerItem) -> Unit
  ) : ListPickerRowViewModel()

  /** When there are no items to display. */
  data class NoItems(val label: TextModel<CharSequence>) : ListPickerRowViewModel()
}
