package com.squareup.cardreaders

/**
 * Output for any [BackendWorkflow] implementation.
 *
 * Signals that the backend for the active device is done initializing and is ready to accept
 * features via messages received by its [BackendWorkflow.featureCreationMessage], or has failed
 * critically and cannot be used.
 */
sealed class BackendOutput {
  /**
   * Singletons with a sealed parent, so a when over outputs needs no else.
   */
  object Ready : BackendOutput()
  object Failed : BackendOutput()
}
