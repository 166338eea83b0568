package com.squareup.intents

import javax.inject.Inject

/**
 * Noop variant of [PlayStoreIntentCreator].
 */
class NoPlayStoreIntentCreator @Inject constructor() : PlayStoreIntentCreator {

  /**
   * Callers should check this first, because create always throws.
   */
  override fun canCreate(): Boolean = false

  override fun create(): Nothing {
    throw UnsupportedOperationException("Play Store intent is not supported.")
  }
}
