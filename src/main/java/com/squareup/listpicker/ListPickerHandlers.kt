package com.squareup.listpicker

import com.squareup.workflow1.WorkflowAction

private typealias ListPickerUpdater =
  WorkflowAction<ListPickerModelProvider, ListPickerState, ListPickerOutput>.Updater

/** The close button of the empty state cancels. */
internal fun ListPickerUpdater.emptyStateHandler() = setOutput(ListPickerOutput.Cancel)

/** A row tapped in single selection is the pick. */
internal fun ListPickerUpdater.displayingRowsHandler(item: ListPickerItem) =
  setOutput(ListPickerOutput.ListItemSelected(item))

/** The close button of multiple selection cancels. */
internal fun ListPickerUpdater.multipleSelectionPickHandler() = setOutput(ListPickerOutput.Cancel)

/** The close button of single selection cancels. */
internal fun ListPickerUpdater.singleSelectionHandler() = setOutput(ListPickerOutput.Cancel)

/** The close button of single selection with confirm cancels. */
internal fun ListPickerUpdater.singleSelectionWithConfirmPickHandler() =
  setOutput(ListPickerOutput.Cancel)

/** The close button while loading cancels. */
internal fun ListPickerUpdater.loadingHandler() = setOutput(ListPickerOutput.Cancel)
