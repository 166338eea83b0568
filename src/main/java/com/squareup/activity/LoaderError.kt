package com.squareup.activity

/** Why the legacy transaction history failed to load, as the seller reads it. */
class LoaderError(
  @JvmField val title: String,
  @JvmField val message: String
)
