/*
 * Outputs of AssignStaffWorkflow: a cancellation, or a confirmation carrying the staff member's
 * ids and name.
 */
package com.squareup.staff.assign

sealed class AssignStaffOutput {
  object AssignStaffCanceled : AssignStaffOutput()
  data class AssignStaffConfirmed(
    val staffId: String,
    val employeeToken: String,
    val firstName: String,
    val lastName: String
  ) : AssignStaffOutput()
}
