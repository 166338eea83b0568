package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.workflow1.Workflow

/**
 * A [Workflow] that handles the initialization and setup
 * of a cardreader, e.g. the activation of specific connection modes.
 *
 * Backends can add features to the base Cardreader by creating messages to dispatch
 * to the feature creation handler.
 */
interface BackendWorkflow : Workflow<Unit, BackendOutput, Unit> {
  /**
   * Props and rendering are both Unit, so callers learn progress only through BackendOutput.
   */
  fun featureCreationMessage(): ReaderMessage.ReaderInput.Lifecycle.CreateFeatures
}
