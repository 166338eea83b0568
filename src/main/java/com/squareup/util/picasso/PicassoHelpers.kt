/*
 * Turns Picasso's callback-based loads and prefetches into RxJava Singles that emit exactly once.
 * Each request starts when the Single is subscribed, on mainScheduler. A failure comes back as an
 * empty Optional or as false, not as an error, so subscribers handle success and failure in one
 * place.
 */
package com.squareup.util.picasso

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.squareup.util.Optional

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter

import shadow.com.squareup.picasso.Callback
import shadow.com.squareup.picasso.Picasso
import shadow.com.squareup.picasso.RequestCreator
import shadow.com.squareup.picasso.Target

object PicassoHelpers {

  // Helper to singleify a Picasso request
  @JvmStatic
  fun optionalBitmap(
    request: RequestCreator,
    mainScheduler: Scheduler
  ): Single<Optional<Bitmap>> {
    // The request starts inside create, so every new subscription starts a new load.
    return Single.create<Optional<Bitmap>> { em ->
      request.into(object : Target {
        override fun onBitmapLoaded(
          bitmap: Bitmap,
          from: Picasso.LoadedFrom
        ) {
          em.emitIfNotDisposed(Optional.of(bitmap))
        }

        // The error drawable is ignored, and the failure becomes an empty value.
        override fun onBitmapFailed(errorDrawable: Drawable?) {
          em.emitIfNotDisposed(Optional.empty<Bitmap>())
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
      })
    }
        .subscribeOn(mainScheduler)
  }

  // Helper to singleify a Picasso request
  fun prefetch(
    request: RequestCreator,
    mainScheduler: Scheduler
  ): Single<Boolean> {
    return Single.create<Boolean> { em ->
      request.fetch(object : Callback {
        override fun onSuccess() {
          em.emitIfNotDisposed(true)
        }

        override fun onError() {
          em.emitIfNotDisposed(false)
        }
      })
    }
        .subscribeOn(mainScheduler)
  }

  @JvmStatic fun twoTone(): String {
    return "twotone()"
  }
}

/** Hands [value] to the subscriber unless it has already gone. */
private fun <T : Any> SingleEmitter<T>.emitIfNotDisposed(value: T) {
  // This skips delivery when the subscriber disposed while the load was still running.
  if (!isDisposed) onSuccess(value)
}
