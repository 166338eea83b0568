/*
 * Builds diagnostic text for an applet whose sections are all hidden or disallowed, listing the
 * employee token and, for each section, whether it can be accessed and its visibility.
 */
package com.squareup.applet

import com.squareup.permissions.EmployeePermissionEnforcer

internal class NoSectionsAvailable(
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val allSections: Set<AppletSection>
) {

  fun generateErrorMessage(): String {
    val message = StringBuilder()
    message.append("Applet has no visible/allowed sections! Employee token: ")
      .append(employeePermissionEnforcer.getEmployeeToken())
      .append("\n")

    for (section in allSections) {
      message.append("Can access ")
        .append(section.initialScreen.name)
        .append(": ")
        .append(canAccess(section))
        .append("\n")
      message.append("Visibility: ")
        .append(section.accessControl.determineVisibility())
        .append("\n\n")
    }
    return message.toString()
  }

  private fun canAccess(section: AppletSection): Boolean {
    // Unrestricted sections are open to anyone; restricted ones need at least one of the section's
    // permissions.
    return !section.isRestricted || employeePermissionEnforcer.hasAnyPermission(
        section.accessControl.permissions)
  }
}
