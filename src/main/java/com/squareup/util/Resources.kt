/*
 * Looks up a resource's full name, returning null when the id is not found.
 */
package com.squareup.util

import android.content.res.Resources
import androidx.annotation.AnyRes

fun Resources.getResourceNameOrNull(@AnyRes resId: Int): String? {
  return try {
    getResourceName(resId)
  } catch (e: Resources.NotFoundException) {
    null
  }
}
