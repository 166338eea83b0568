/*
 * Names three failure kinds: backend, unknown reader type and feature flags.
 */
package com.squareup.cardreaders

enum class LcrFailure {
  BackendFailed,
  UnknownReaderType,
  FeatureFlagsFailed
}
