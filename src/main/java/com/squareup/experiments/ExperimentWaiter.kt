/*
 * Declares a wait for a given experiment class, returned as a Completable.
 */
package com.squareup.experiments

import io.reactivex.Completable

interface ExperimentWaiter {
  fun <E> waitForExperiment(experimentClass: Class<E>): Completable
}
