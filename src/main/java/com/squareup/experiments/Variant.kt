package com.squareup.experiments

/**
 * One of:
 *
 * - Control - the control group
 * - Unknown - a variant that is not known
 * - Treatment - treatment group, holding the experiment
 */
sealed class Variant<out E> {
  /**
   * Covariant E lets the Nothing-typed Control and Unknown serve as any Variant<E>.
   */
  data class Treatment<E>(val experiment: E) : Variant<E>()
  object Control : Variant<Nothing>()
  object Unknown : Variant<Nothing>()
}
