package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Describes a card reader feature flag.
 *
 * @param name The name of the feature flag.
 * @param value True if the feature flag enabled.
 */
@Serializable data class ReaderFeatureFlag(
  val name: String,
  val value: Boolean
)
