/*
 * A context with a width and height, compared by value as a data class.
 */
package com.squareup.ui.mosaic.basic

import android.content.Context

internal data class ResponsiveState(
  val context: Context,
  val width: Int,
  val height: Int,
)
