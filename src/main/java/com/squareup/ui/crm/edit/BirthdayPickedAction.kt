/*
 * Turns the birthday picker's result into the action that stores the birthday attribute and
 * returns to the list.
 */
package com.squareup.ui.crm.edit

import com.squareup.noho.datepicker.NohoDatePickerDialogOutput
import com.squareup.noho.datepicker.NohoDatePickerDialogOutput.DateCanceled
import com.squareup.noho.datepicker.NohoDatePickerDialogOutput.DateChanged
import com.squareup.noho.datepicker.NohoDatePickerDialogOutput.DateRemoved
import com.squareup.ui.crm.edit.EditCustomerState.Phase.EditingBirthday
import com.squareup.workflow1.WorkflowAction

internal class BirthdayPickedAction(
  private val state: EditCustomerState,
  private val workflow: RealEditCustomerWorkflow
) : (NohoDatePickerDialogOutput) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(newValue: NohoDatePickerDialogOutput): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    // Each branch casts the phase, so calling this outside EditingBirthday throws
    // ClassCastException.
    val newBirthday = when (newValue) {
      // Cancel keeps the attribute unchanged but still goes through updateAttributeAction, so the
      // list is shown again.
      DateCanceled -> (state.phase as EditingBirthday).attribute
      // Clears the date but keeps the year setting.
      DateRemoved -> (state.phase as EditingBirthday).attribute.copy(null)
      is DateChanged -> (state.phase as EditingBirthday).attribute.copy(newValue.newDate, newValue.yearEnabled)
    }
    return workflow.updateAttributeAction(newBirthday, shouldShowList = true)
  }
}
