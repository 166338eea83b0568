package com.squareup.teamapplet

import com.squareup.permissions.Employee
import javax.inject.Inject

/** For apps without the team applet: there is no one to hold. */
class NoopTeamAppletAuthorizingEmployeeHolder @Inject constructor() : TeamAppletAuthorizingEmployeeHolder {
  override fun setAuthorizingEmployee(employee: Employee?) = Unit
}
