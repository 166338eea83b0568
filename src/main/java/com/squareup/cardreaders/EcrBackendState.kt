/*
 * Models the two backend phases, Initializing and Initialized, as singleton states.
 */
package com.squareup.cardreaders

sealed class EcrBackendState {
  object Initializing : EcrBackendState()

  object Initialized : EcrBackendState()
}
