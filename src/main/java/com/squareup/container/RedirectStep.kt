package com.squareup.container

import shadow.flow.Traversal

/**
 * One rule of the container's redirect pipeline: given a traversal, the [Result] to redirect to
 * instead, or null to let it through.
 */
fun interface RedirectStep {
  fun maybeRedirect(traversal: Traversal): Result?

  /** The command to redirect to; [logString] says why, for the navigation logs. */
  data class Result(
    val logString: String,
    val command: Command
  )
}
