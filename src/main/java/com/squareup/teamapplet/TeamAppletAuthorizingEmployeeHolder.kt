package com.squareup.teamapplet

import com.squareup.permissions.Employee

/**
 * Holds the employee whose permissions the team applet acts with: the one who unlocked the app,
 * or who granted the access it asked for.
 */
interface TeamAppletAuthorizingEmployeeHolder {
  fun setAuthorizingEmployee(employee: Employee?)
}
