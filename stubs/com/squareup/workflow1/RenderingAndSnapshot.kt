// Stand-in for the workflow library (core): RenderingAndSnapshot.
package com.squareup.workflow1

/** One render pass of a whole tree: the root's rendering and the snapshot of every workflow in it. */
data class RenderingAndSnapshot<out RenderingT>(
  val rendering: RenderingT,
  val snapshot: TreeSnapshot
)
