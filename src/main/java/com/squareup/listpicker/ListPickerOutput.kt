package com.squareup.listpicker

/** What the list picker reports when it finishes. */
sealed class ListPickerOutput {
  object Cancel : ListPickerOutput()

  data class ListItemSelected(val item: ListPickerItem) : ListPickerOutput()

  data class MultipleListItemsSelected(val item: List<ListPickerItem>) : ListPickerOutput()
}
