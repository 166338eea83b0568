/*
 * Input to AssignStaffWorkflow naming the currently assigned staff, as a Parcelable.
 */
package com.squareup.staff.assign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignStaffProps(val currentAssignedStaffIdentifier: StaffIdentifier) : Parcelable
