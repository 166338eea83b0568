/*
 * Models an experiment outcome: Change carries the experiment, NoChange carries nothing.
 */
package com.squareup.experiments

sealed class ExperimentBehavior<out E> {
  data class Change<E>(val experiment: E) : ExperimentBehavior<E>()
  object NoChange : ExperimentBehavior<Nothing>()
}
