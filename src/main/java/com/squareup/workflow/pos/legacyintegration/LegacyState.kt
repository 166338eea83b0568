package com.squareup.workflow.pos.legacyintegration

import com.squareup.workflow.Snapshot

/**
 * The state of a workflow run as a legacy one: its current [input], and its last [rendering] and
 * [snapshot]; a first state carries only the input and the snapshot to restore from.
 */
data class LegacyState<out I, out R>(
  val input: I,
  val rendering: R? = null,
  val snapshot: Snapshot? = null
)
