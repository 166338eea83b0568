/*
 * Options for a vertically scrolling container, with defaults.
 */
package com.squareup.mosaic.components

public data class VerticalScrollStyle(
  val fillViewport: Boolean = false,
  val clipToPadding: Boolean = true,
  val clipChildren: Boolean = true
)
