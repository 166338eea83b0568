package com.squareup.cardreaders

import io.reactivex.Single

/**
 * Stores cardreaders, which then can be recalled into memory through
 * #savedCardreaders.
 */
interface CardreaderStore {
  fun storeCardreaders(cardreaders: SavedCardreaders)
  /**
   * Saved readers arrive asynchronously; callers must subscribe to read them.
   */
  fun savedCardreaders(): Single<SavedCardreaders>
}
