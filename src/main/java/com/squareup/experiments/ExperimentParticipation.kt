/*
 * Pairs an experiment class and optional name with its participation status.
 */
package com.squareup.experiments

data class ExperimentParticipation(
  val experimentClass: Class<*>,
  val experimentName: String?,
  val participationStatus: ParticipationStatus
)
