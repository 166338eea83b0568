/*
 * Carries a traversal, whether it was redirected, and an optional step log.
 */
package com.squareup.container

import shadow.flow.Traversal

internal data class RedirectPipelineResult(
  val traversal: Traversal,
  val redirected: Boolean,
  val redirectStepLog: String = ""
)
