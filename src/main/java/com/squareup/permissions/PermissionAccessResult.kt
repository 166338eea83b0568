package com.squareup.permissions

/** The answer to asking for a permission. */
sealed class PermissionAccessResult {
  /** Granted, by the employee with [employeeToken] (null when nobody had to be named). */
  data class Success(val employeeToken: String?) : PermissionAccessResult()

  /** Refused. */
  object Failure : PermissionAccessResult()
}
