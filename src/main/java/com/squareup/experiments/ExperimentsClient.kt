package com.squareup.experiments

/** Tells how the experiments the device takes part in change the app, and records their events. */
interface ExperimentsClient {
  fun <E : Any> getExperimentBehavior(experimentClass: Class<E>): ExperimentBehavior<E>

  fun trackEvent(event: ExperimentEvent)
}
