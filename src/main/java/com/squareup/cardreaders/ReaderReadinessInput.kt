/*
 * Carries the reader type as props into the readiness workflow and on to its firmware-update
 * child.
 */
package com.squareup.cardreaders

data class ReaderReadinessInput(
  val cardreaderType: CardreaderType
)
