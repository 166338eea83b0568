/*
 * Parcelable dimension resolved against a context into pixel offsets, sizes or floats.
 */
package com.squareup.ui.model.resources

import android.content.Context
import android.os.Parcelable

interface DimenModel : Parcelable {
  fun toOffset(context: Context): Int
  fun toSize(context: Context): Int
  fun toFloat(context: Context): Float
}
