package com.squareup.configure.item.employee

import com.squareup.container.PosWorkflowRunner
import com.squareup.staff.assign.AssignStaffOutput
import com.squareup.staff.assign.AssignStaffProps

/** Runs the assign-staff workflow for the item being configured, in [AssignEmployeeScope]. */
interface AssignEmployeeWorkflowRunner : PosWorkflowRunner<AssignStaffOutput> {
  fun start(initialProps: AssignStaffProps)

  companion object {
    val NAME: String = AssignEmployeeWorkflowRunner::class.java.name
  }
}
