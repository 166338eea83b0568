/*
 * Searches the installed applications reported by the package manager for a package name. The
 * data-app check also requires that package's source directory to start with /data/app/.
 */
@file:JvmName("PackageManagerUtils")

package com.squareup.util

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

fun Context.isPackageInstalled(packageName: String): Boolean =
    getPackages().any { it.packageName == packageName }

fun Application.isInstalledAsDataApp(): Boolean =
    isPackageInstalledAsDataApp(this@isInstalledAsDataApp, packageName)

private fun Context.getPackages(): List<ApplicationInfo> =
    packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

private fun isPackageInstalledAsDataApp(
  context: Context,
  packageName: String
): Boolean = context.getPackages().any {
  it.packageName == packageName && it.sourceDir.startsWith("/data/app/")
}
