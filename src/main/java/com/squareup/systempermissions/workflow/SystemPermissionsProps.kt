/*
 * Names the permission to request, with a request code defaulting to 1 and an optional explanation
 * id.
 */
package com.squareup.systempermissions.workflow

import com.squareup.systempermissions.SystemPermission

data class SystemPermissionsProps(
  val requestedPermission: SystemPermission,
  val requestCode: Int = 1,
  val explanationId: Int? = null
)
