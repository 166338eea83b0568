package com.squareup.listpicker

/** Waiting for the provider's first model, or showing a model with the search text typed so far. */
sealed class ListPickerState {
  object LoadingViewModel : ListPickerState()

  data class Displaying(
    val listPickerViewModel: ListPickerViewModel,
    val searchText: String
  ) : ListPickerState()
}
