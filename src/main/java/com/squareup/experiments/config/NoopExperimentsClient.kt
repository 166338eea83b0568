package com.squareup.experiments.config

import com.squareup.experiments.ExperimentBehavior
import com.squareup.experiments.ExperimentEvent
import com.squareup.experiments.ExperimentsClient

/** Returns no behavior changes and does nothing with tracked events. */
internal object NoopExperimentsClient : ExperimentsClient {
  /**
   * Every experiment class gets NoChange, whatever its type.
   */
  override fun <E : Any> getExperimentBehavior(experimentClass: Class<E>): ExperimentBehavior<E> =
    ExperimentBehavior.NoChange

  /**
   * Events are dropped; nothing is recorded or sent.
   */
  override fun trackEvent(event: ExperimentEvent) {
  }
}
