/*
 * Answers whether time tracking is on straight from the employee management settings' timecard
 * flag, with one instance serving the logged-in scope.
 */
package com.squareup.permissions

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.EmployeeManagementSettings
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/** [TimeTrackingSettings] read from the employee management settings. */
@SingleIn(LoggedInScope::class)
class RealTimeTrackingSettings @Inject constructor(
  private val employeeManagementSettings: EmployeeManagementSettings
) : TimeTrackingSettings, Scoped {
  /**
   * Read from the settings on each access, never stored here.
   */
  override val isTimeTrackingEnabled: Boolean
    get() = employeeManagementSettings.isTimecardEnabled

  /**
   * The scope hooks have nothing to set up or tear down.
   */
  override fun onEnterScope(scope: MortarScope) {
  }

  override fun onExitScope() {
  }
}
