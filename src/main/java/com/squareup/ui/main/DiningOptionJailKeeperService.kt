/*
 * Loads dining options through the cache only when the DINING_OPTIONS feature is enabled.
 * Otherwise both methods complete immediately and never touch the cache.
 */
package com.squareup.ui.main

import com.squareup.jailkeeper.services.JailKeeperService
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.DINING_OPTIONS
import io.reactivex.Completable
import javax.inject.Inject

/**
 * JailKeeperService for preloading dining options.
 */
class DiningOptionJailKeeperService @Inject constructor(
  private val features: Features,
  private val diningOptionCache: DiningOptionCache
) : JailKeeperService {

  override fun preload(): Completable {
    return if (features.isEnabled(DINING_OPTIONS)) {
      // Completion waits for the cache's loadAndPost callback, so preload finishes only once
      // loading has posted.
      Completable.create { emitter ->
        diningOptionCache.loadAndPost {
          emitter.onComplete()
        }
      }
    } else {
      Completable.complete()
    }
  }

  override fun reload(): Completable {
    return if (features.isEnabled(DINING_OPTIONS)) {
      // Reload completes as soon as loadAndPost returns, without a completion callback.
      Completable.fromAction {
        diningOptionCache.loadAndPost()
      }
    } else {
      Completable.complete()
    }
  }
}
