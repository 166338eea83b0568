package com.squareup.permissionworkflow

/** How a permission request ended. */
sealed class PermissionRequestOutput {
  /** Granted, by the employee with [employeeToken] (null when nobody had to be named). */
  data class Success(val employeeToken: String?) : PermissionRequestOutput()

  /** The request was given up without the permission. */
  object Cancelled : PermissionRequestOutput()
}
