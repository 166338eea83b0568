package com.squareup.applet

import com.squareup.permissions.Permission

/** Who may open an applet section, and whether it shows at all. */
abstract class SectionAccess(vararg permissions: Permission) {
  /** Any one of these lets an employee in; none means the section is open to all. */
  val permissions: Set<Permission> = permissions.toSet()

  abstract fun determineVisibility(): Boolean
}
