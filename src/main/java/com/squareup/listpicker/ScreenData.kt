/*
 * Models two alternative screen states, one with search, selection mode and rows and one with a
 * title and two subtitle sections, both sharing an action-bar title, a cancel-button flag and a
 * cancel callback.
 */
package com.squareup.listpicker

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * The sealed base lets a `when` over screen states be exhaustive without an else branch.
 */
internal sealed class ScreenData(
  open val actionBarTitle: TextModel<CharSequence>,
  open val showCancelButton: Boolean,
  open val cancelSelected: () -> Unit
) {
  /**
   * Because `cancelSelected` is a lambda, `equals` on two otherwise identical screens holds only
   * when both share the same function instance.
   */
  data class PickerScreen(
    override val actionBarTitle: TextModel<CharSequence>,
    val helpText: TextModel<CharSequence> = TextModel.empty,
    val selectionMode: SelectionMode,
    val searchModel: ListPickerViewModel.SearchViewModel,
    val searchText: WorkflowEditableText?,
    val rows: List<ListPickerRowViewModel>,
    override val showCancelButton: Boolean = true,
    override val cancelSelected: () -> Unit
  ) : ScreenData(actionBarTitle, showCancelButton, cancelSelected)

  data class EmptyStateScreen(
    override val actionBarTitle: TextModel<CharSequence>,
    val title: TextModel<CharSequence>,
    val subtitleSectionOne: TextModel<CharSequence>,
    val subtitleSectionTwo: TextModel<CharSequence>,
    override val showCancelButton: Boolean = true,
    override val cancelSelected: () -> Unit
  ) : ScreenData(actionBarTitle, showCancelButton, cancelSelected)
}
