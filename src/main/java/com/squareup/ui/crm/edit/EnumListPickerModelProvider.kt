/*
 * Turns the enum attribute held in the EditingEnum phase into a one-section list picker model.
 * Each allowed value becomes a checkable item, checked when it is in selectedValues. The enum's
 * allowMultiple flag picks between multiple and single selection, and the finished model is
 * emitted once. The phase must be EditingEnum, or each cast throws ClassCastException.
 */
package com.squareup.ui.crm.edit

import com.squareup.listpicker.ListPickerItem
import com.squareup.listpicker.ListPickerModelProvider
import com.squareup.listpicker.ListPickerViewModel
import com.squareup.listpicker.ListPickerViewModelSection
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import io.reactivex.Observable

/**
 * Builds the list picker model for the enum attribute being edited, checking the values
 * that are currently selected.
 */
internal class EnumListPickerModelProvider(
  private val state: EditCustomerState,
  private val selectedValues: Set<String>
) : ListPickerModelProvider {
  override fun provide(): Observable<ListPickerViewModel> {
    // Each value is passed as the item's fixed text and as both later arguments. For example, with
    // values Red and Blue and selectedValues {Blue}, only Blue starts checked.
    val items = (state.phase as EditCustomerState.Phase.EditingEnum).selectedEnum
        .allValues
        .map { textValue ->
          ListPickerItem.Checkable(
              FixedText(textValue),
              textValue,
              textValue,
              checked = textValue in selectedValues
          )
        }
    val allItems = listOf(
        ListPickerViewModelSection.Checkable(
            listItems = items
        )
    )
    // Both branches share the title, disabled search, empty-list text and sections; only the
    // selection mode differs.
    val data = if ((state.phase as EditCustomerState.Phase.EditingEnum).selectedEnum.allowMultiple) {
      ListPickerViewModel.Data.MultipleSelection(
          actionBarTitle = FixedText((state.phase as EditCustomerState.Phase.EditingEnum).selectedEnum.name),
          searchModel = ListPickerViewModel.SearchViewModel.Disabled,
          noItemsText = ResourceString(R.string.list_picker_no_items),
          listHeader = null,
          sections = allItems
      )
    } else {
      ListPickerViewModel.Data.SingleSelection(
          actionBarTitle = FixedText((state.phase as EditCustomerState.Phase.EditingEnum).selectedEnum.name),
          searchModel = ListPickerViewModel.SearchViewModel.Disabled,
          noItemsText = ResourceString(R.string.list_picker_no_items),
          listHeader = null,
          sections = allItems
      )
    }
    // Observable.just emits this single model and completes, so the picker gets no later updates
    // from this provider.
    return Observable.just(data)
  }
}
