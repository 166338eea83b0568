/*
 * Maps each list picker outcome to an updateAttributeAction on the enum attribute held by the
 * EditingEnum phase, passing shouldShowList = true in every case. Cancel copies the attribute with
 * its existing value. A single selection becomes a one-element value list, and a multiple
 * selection becomes the list of chosen items in the order given.
 */
package com.squareup.ui.crm.edit

import com.squareup.listpicker.ListPickerOutput
import com.squareup.workflow1.WorkflowAction

/**
 * Turns the list picker result into an update of the enum attribute being edited.
 * Cancelling keeps the attribute's current value.
 */
internal class ListPickerOutputHandler(
  private val state: EditCustomerState,
  private val workflow: RealEditCustomerWorkflow
) : (ListPickerOutput) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  /**
   * Every selected listItem is cast to String, so picker items must carry string payloads, as the
   * enum picker's items do; any other type throws.
   */
  override fun invoke(
    listPickerOutput: ListPickerOutput
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> = when (listPickerOutput) {
    // Copying with the same value leaves the attribute as it was but still goes through the update
    // action.
    ListPickerOutput.Cancel -> workflow.updateAttributeAction(
        (state.phase as EditCustomerState.Phase.EditingEnum).selectedEnum.copy(
            value = (state.phase as EditCustomerState.Phase.EditingEnum).selectedEnum.value
        ),
        shouldShowList = true
    )

    is ListPickerOutput.ListItemSelected ->
      workflow.updateAttributeAction(
          (state.phase as EditCustomerState.Phase.EditingEnum).selectedEnum.copy(
              value = listOf(listPickerOutput.item.listItem as String)
          ),
          shouldShowList = true
      )

    is ListPickerOutput.MultipleListItemsSelected ->
      workflow.updateAttributeAction(
          (state.phase as EditCustomerState.Phase.EditingEnum).selectedEnum.copy(
              value = listPickerOutput.item.map { it.listItem as String }
          ),
          shouldShowList = true
      )
  }
}
