/*
 * A closed set of participation outcomes: a named variant carrying its feature variables, or one
 * of three plain objects.
 */
package com.squareup.experiments

sealed class ParticipationStatus {
  data class Variant(
    val variantName: String,
    val featureVariables: Map<String, VariableAttribute>
  ) : ParticipationStatus()

  object Excluded : ParticipationStatus()
  object NotRegistered : ParticipationStatus()
  object NotAvailable : ParticipationStatus()
}
