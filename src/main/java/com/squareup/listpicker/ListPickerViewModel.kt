/*
 * Models the render data for a list picker screen as either an Empty state with only titles or one
 * of three Data variants that carry sections of items plus search, header and cancel settings. The
 * selection variants are immutable. Their update methods return copies whose sections are rebuilt
 * by each section's own selection method, so callers must keep the returned value.
 * SingleSelectionWithConfirm also stores the chosen item next to its sections. MultipleSelection
 * keeps selection only inside the sections.
 */
package com.squareup.listpicker

import com.squareup.ui.model.resources.TextModel

// Relies on the default render of HelpTextRenderer.
private val emptyHelpTextRenderer =
  object : HelpTextRenderer {}

/**
 * Render data for a list picker screen.
 */
sealed class ListPickerViewModel {

  /**
   * Every variant, including Empty, must supply a title for the action bar.
   */
  abstract val actionBarTitle: TextModel<CharSequence>

  /**
   * Enabled carries both the hint and the text shown when nothing matches, while Disabled carries
   * no text.
   */
  sealed class SearchViewModel {

    data class Enabled(
      val hintText: TextModel<CharSequence>,
      val noResultsText: TextModel<CharSequence>
    ) : SearchViewModel()

    object Disabled : SearchViewModel()
  }

  /**
   * Holds only text, with no sections or items.
   */
  data class Empty(
    override val actionBarTitle: TextModel<CharSequence>,
    val title: TextModel<CharSequence>,
    val subtitleSectionOne: TextModel<CharSequence>,
    val subtitleSectionTwo: TextModel<CharSequence>
  ) : ListPickerViewModel()

  sealed class Data : ListPickerViewModel() {

    abstract val showCancelButton: Boolean
    abstract val helpTextRenderer: HelpTextRenderer
    abstract val noItemsText: TextModel<CharSequence>
    abstract val searchModel: SearchViewModel
    /**
     * A null value means the row list gets no list header row.
     */
    abstract val listHeader: TextModel<CharSequence>?
    abstract val sections: List<ListPickerViewModelSection>

    /**
     * View model for a single selection.
     */
    data class SingleSelection(
      override val actionBarTitle: TextModel<CharSequence>,
      override val showCancelButton: Boolean = true,
      override val helpTextRenderer: HelpTextRenderer = emptyHelpTextRenderer,
      override val noItemsText: TextModel<CharSequence>,
      override val searchModel: SearchViewModel,
      override val listHeader: TextModel<CharSequence>?,
      override val sections: List<ListPickerViewModelSection>
    ) : Data()

    /**
     * View model for a single selection with an explicit confirm button.
     */
    data class SingleSelectionWithConfirm(
      override val actionBarTitle: TextModel<CharSequence>,
      override val showCancelButton: Boolean = true,
      override val helpTextRenderer: HelpTextRenderer = emptyHelpTextRenderer,
      override val noItemsText: TextModel<CharSequence>,
      override val searchModel: SearchViewModel,
      override val listHeader: TextModel<CharSequence>?,
      override val sections: List<ListPickerViewModelSection.Checkable>,
      val confirmTitle: TextModel<CharSequence>,
      val selectedItem: ListPickerItem.Checkable? = null
    ) : Data() {

      // Each section's markItemSelected receives the same item, and selectedItem is set to that
      // item in the same copy, so the sections and the stored selection never disagree after this
      // call.
      fun updateSelection(selectedItem: ListPickerItem.Checkable) = copy(
          sections = sections.map { it.markItemSelected(selectedItem) },
          selectedItem = selectedItem
      )
    }

    /**
     * View model for multiple selection.
     */
    data class MultipleSelection(
      override val actionBarTitle: TextModel<CharSequence>,
      override val showCancelButton: Boolean = true,
      override val helpTextRenderer: HelpTextRenderer = emptyHelpTextRenderer,
      override val noItemsText: TextModel<CharSequence>,
      override val searchModel: SearchViewModel,
      override val listHeader: TextModel<CharSequence>?,
      override val sections: List<ListPickerViewModelSection.Checkable>
    ) : Data() {

      /**
       * This variant has no selected-item field, so each section's updateSelection alone decides
       * the item's new state.
       */
      fun updateSelections(selectedItem: ListPickerItem.Checkable) =
        copy(sections = sections.map { it.updateSelection(selectedItem) })

      /**
       * Scans sections in order and keeps only items whose isSelected() is true, so results follow
       * section order, then item order. Empty sections add nothing.
       */
      fun selectedItems(): List<ListPickerItem.Checkable> = sections.flatMap {
        it.listItems.filter { item -> item.isSelected() }
      }

      /**
       * Flattens every section's items in order, whether selected or not.
       */
      fun allItems(): List<ListPickerItem> =
        sections.flatMap { it.listItems }
    }
  }
}
