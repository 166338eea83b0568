/*
 * Answers SystemPermissionsChecker through the platform. hasPermission uses the enum's own grant
 * check, while the rationale and request calls pass the enum's Android permission name to
 * ActivityCompat.
 */
package com.squareup.systempermissions

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import javax.inject.Inject

class RealSystemPermissionsChecker @Inject constructor() : SystemPermissionsChecker {
  override fun hasPermission(
    context: Context,
    permission: SystemPermission
  ): Boolean = permission.hasPermission(context)

  override fun shouldShowRationale(
    activity: Activity,
    permission: SystemPermission
  ): Boolean = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.permissionName)

  override fun requestPermissions(
    activity: Activity,
    permissions: List<SystemPermission>,
    requestCode: Int
  ) {
    // All the listed permissions go into one system request under a single requestCode.
    ActivityCompat.requestPermissions(
        activity, permissions.map { it.permissionName }.toTypedArray(), requestCode
    )
  }
}
