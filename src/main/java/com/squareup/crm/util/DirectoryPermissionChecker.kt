package com.squareup.crm.util

import com.squareup.permissions.Permission

/**
 * Checks the customer directory's permissions for the current employee. An experimental
 * (granular) permission counts as granted while the feature that gates it is off.
 */
interface DirectoryPermissionChecker {
  fun interface Listener {
    fun run()
  }

  /** Runs [block] once [permission] is granted; a null permission needs no check. */
  fun runWhenExperimentalPermissionGranted(permission: Permission?, block: () -> Unit)

  fun runWhenExperimentalPermissionGranted(permission: Permission?, listener: Listener)

  /**
   * Runs [block] once access is granted: by [experimentalPermission] while granular permissions
   * are on, by [legacyPermission] otherwise.
   */
  fun runWhenAccessGranted(
    experimentalPermission: Permission,
    legacyPermission: Permission,
    block: () -> Unit
  )

  fun runWhenAccessGranted(
    experimentalPermission: Permission,
    legacyPermission: Permission,
    listener: Listener
  )

  fun isExperimentalPermissionGranted(permission: Permission): Boolean
}
