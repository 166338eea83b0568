package com.squareup.checkout.v2.common

import android.os.Parcelable
import com.squareup.permissions.Permission
import kotlinx.parcelize.Parcelize

/**
 * Describes which permission, if any, is currently being waited for.
 */
sealed class PermissionState : Parcelable {

  /**
   * The user has not yet requested any additional permissions.
   */
  @Parcelize
  object NoPermissionRequested : PermissionState()

  /**
   * The user is currently in permission requirement flow for [permission].
   */
  @Parcelize
  data class WaitingForPermission(val permission: Permission) : PermissionState()
}
