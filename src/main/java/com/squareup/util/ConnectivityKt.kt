/*
 * Returns the active network's type name in lowercase, or null without one.
 */
@file:JvmName("ConnectivityKt")

package com.squareup.util

import android.net.ConnectivityManager
import java.util.Locale

fun ConnectivityManager.provideNetworkConnectivity(): String? {
  return activeNetworkInfo?.typeName?.lowercase(Locale.US)
}
