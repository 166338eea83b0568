package com.squareup.systempermissions

import android.app.Activity
import android.content.Context

/**
 * Asks the system about runtime permissions, and asks the user for them.
 */
interface SystemPermissionsChecker {
  fun hasPermission(
    context: Context,
    permission: SystemPermission
  ): Boolean

  /**
   * Whether the system would still show its permission prompt with an explanation. False once the
   * user has denied the permission for good ("don't ask again"), and before the first request.
   */
  fun shouldShowRationale(
    activity: Activity,
    permission: SystemPermission
  ): Boolean

  /** Shows the system prompt; the answer comes to [activity]'s onRequestPermissionsResult. */
  fun requestPermissions(
    activity: Activity,
    permissions: List<SystemPermission>,
    requestCode: Int
  )
}
