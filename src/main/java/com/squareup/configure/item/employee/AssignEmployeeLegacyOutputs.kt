package com.squareup.configure.item.employee

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.staff.assign.AssignStaffOutput
import io.reactivex.Observable

/**
 * Hands the assign-staff workflow's results from its runner to the configure-item scope, which
 * outlives the workflow's own scope.
 */
class AssignEmployeeLegacyOutputs {
  private val relay = PublishRelay.create<AssignStaffOutput>()

  val output: Observable<AssignStaffOutput> get() = relay

  fun emitOutput(output: AssignStaffOutput) = relay.accept(output)
}
