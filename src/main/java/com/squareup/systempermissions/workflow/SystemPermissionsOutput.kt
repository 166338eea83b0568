package com.squareup.systempermissions.workflow

/**
 * How asking for a [SystemPermissionsProps.requestedPermission] ended.
 */
sealed class SystemPermissionsOutput {
  /** The system granted the permission. */
  object PermissionGranted : SystemPermissionsOutput()

  /** The system refused the permission. */
  object PermissionDenied : SystemPermissionsOutput()

  /** The user turned down the explanation before the system was asked. */
  object UserDeclined : SystemPermissionsOutput()
}
