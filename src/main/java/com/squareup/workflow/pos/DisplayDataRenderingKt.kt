/*
 * Two renderings match only when their runtime classes are the same and their display data are
 * equal.
 */
@file:JvmName("DisplayDataRenderingKt")

package com.squareup.workflow.pos

fun DisplayDataRendering<*>.matches(other: DisplayDataRendering<*>): Boolean =
  this::class == other::class &&
      displayData == other.displayData
