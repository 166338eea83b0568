package com.squareup.eventstream.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process

/** Tells whether this app holds a permission. */
interface PermissionChecker {
  fun hasBeenGrantedPermission(permission: String): Boolean

  companion object {
    fun create(context: Context): PermissionChecker = object : PermissionChecker {
      override fun hasBeenGrantedPermission(permission: String): Boolean =
        context.checkPermission(permission, Process.myPid(), Process.myUid()) ==
          PackageManager.PERMISSION_GRANTED
    }
  }
}
