/*
 * Turns the date picker's output for an EditingDate phase into an updated date attribute;
 * updateAttributeAction stores it and shows the list again.
 */
package com.squareup.ui.crm.edit

import com.squareup.noho.datepicker.NohoDatePickerDialogOutput
import com.squareup.noho.datepicker.NohoDatePickerDialogOutput.DateCanceled
import com.squareup.noho.datepicker.NohoDatePickerDialogOutput.DateChanged
import com.squareup.noho.datepicker.NohoDatePickerDialogOutput.DateRemoved
import com.squareup.ui.crm.edit.EditCustomerState.Phase.EditingDate
import com.squareup.workflow1.WorkflowAction

internal class CustomDatePickedAction(
  private val state: EditCustomerState,
  private val workflow: RealEditCustomerWorkflow
) : (NohoDatePickerDialogOutput) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(newValue: NohoDatePickerDialogOutput): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    // Each branch casts the phase, so any other phase throws ClassCastException.
    val newDate = when (newValue) {
      DateCanceled -> (state.phase as EditingDate).attribute
      // Removal copies the attribute with null as its first value; unlike the birthday picker,
      // there is no year flag to keep or set.
      DateRemoved -> (state.phase as EditingDate).attribute.copy(null)
      is DateChanged -> (state.phase as EditingDate).attribute.copy(newValue.newDate)
    }
    return workflow.updateAttributeAction(newDate, shouldShowList = true)
  }
}
