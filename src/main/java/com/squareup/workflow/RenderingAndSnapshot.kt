package com.squareup.workflow

/** One render pass of a workflow tree of the earlier API: the root's rendering and the tree's snapshot. */
data class RenderingAndSnapshot<out RenderingT>(
  val rendering: RenderingT,
  val snapshot: Snapshot
)
