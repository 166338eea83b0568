/*
 * Reads and writes the saved cardreaders as one Rx preference value. Each store call replaces that
 * value whole and logs it at debug level.
 */
package com.squareup.cardreaders

import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Single
import javax.inject.Inject
import shadow.timber.log.Timber

/**
 * Stores and retrieves the previously saved cardreaders.
 */
public class RealCardreaderStore
  @Inject
  constructor(private val readersPref: Preference<SavedCardreaders>) : CardreaderStore {
  override fun savedCardreaders(): Single<SavedCardreaders> {
    // firstOrError takes only the value the preference emits when subscribed, so stores made after
    // that do not reach this Single.
    return readersPref.asObservable().firstOrError()
  }

  override fun storeCardreaders(cardreaders: SavedCardreaders) {
    Timber.tag("CardreaderStore").d("storeCardreaders: %s", cardreaders)
    readersPref.set(cardreaders)
  }
}
