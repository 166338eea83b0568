package com.squareup.listpicker

import com.squareup.listpicker.ListPickerRowViewModel.ListHeader
import com.squareup.listpicker.ListPickerRowViewModel.NoItems
import com.squareup.listpicker.ListPickerRowViewModel.SectionHeader
import com.squareup.noho.CheckType
import com.squareup.ui.model.resources.TextModel

/**
 * Transforms a list of sections into a list of row view models.
 *
 * If there is search text, displays only the matching items, each under its section's header,
 * or [noResultsLabel] when nothing matches.
 *
 * If there is no search text, displays all items organized by section.
 * If [listHeader] is provided, prepend a `ListHeader` with the label.
 *
 * Sections without a title, or without items to show, get no header.
 *
 * If there are no sections, displays [noItemsLabel].
 */
internal fun List<ListPickerViewModelSection>.toRows(
  listHeader: TextModel<CharSequence>?,
  noResultsLabel: TextModel<CharSequence>,
  searchText: String,
  noItemsLabel: TextModel<CharSequence>,
  checkType: CheckType,
  onItemSelected: (ListPickerItem) -> Unit
): List<ListPickerRowViewModel> {
  // Search is checked first, so searching with no sections shows noResultsLabel, and the list
  // header is left out while searching.
  return if (searchText.isNotEmpty()) {
    val rows = sections(searchText, checkType, onItemSelected)
    if (rows.isEmpty()) listOf(NoItems(noResultsLabel)) else rows
  } else if (isNotEmpty()) {
    // An empty search string matches every item; if all sections are empty, this yields only the
    // list header or no rows.
    listHeader.listHeaderViewModel + sections(searchText, checkType, onItemSelected)
  } else {
    listOf(NoItems(noItemsLabel))
  }
}

private fun List<ListPickerViewModelSection>.sections(
  searchText: String,
  checkType: CheckType,
  onItemSelected: (ListPickerItem) -> Unit
): List<ListPickerRowViewModel> {
  val rows = mutableListOf<ListPickerRowViewModel>()

  forEach { section ->
    val header = section.title?.let { SectionHeader(it, section.icon) }
    // Matching is a case-insensitive substring test on each item's searchText, so "ab" matches
    // "Cab".
    val items: List<ListPickerRowViewModel> = when (section) {
      is ListPickerViewModelSection.Checkable ->
        section.listItems
            .filter { it.searchText.contains(searchText, ignoreCase = true) }
            .map { ListPickerRowViewModel.Checkable(it, checkType, parentHeader = header, onItemSelected) }
      is ListPickerViewModelSection.Selectable ->
        section.listItems
            .filter { it.searchText.contains(searchText, ignoreCase = true) }
            .map { ListPickerRowViewModel.Selectable(it, parentHeader = header, onItemSelected) }
    }
    // A header goes only above at least one item; listOfNotNull drops it for untitled sections.
    rows += if (items.isNotEmpty()) listOfNotNull(header) + items else items
  }
  return rows
}

private val TextModel<CharSequence>?.listHeaderViewModel: List<ListHeader>
  get() {
    return if (this != null) {
      listOf(ListHeader(this))
    } else {
      emptyList()
    }
  }
