package com.squareup.permissionworkflow

import com.squareup.permissions.Permission

/** What a permission workflow is asked to check. */
sealed class PermissionRequestInput {
  abstract val permission: Permission

  /** Passes at once when the current employee already holds [permission]. */
  data class ImplicitAccess(override val permission: Permission) : PermissionRequestInput()

  /** Asks for [permission] to be granted explicitly, even when the current employee holds it. */
  data class ExplicitAccess(override val permission: Permission) : PermissionRequestInput()
}
