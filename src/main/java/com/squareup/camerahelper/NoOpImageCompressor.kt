package com.squareup.camerahelper

import android.net.Uri
import com.squareup.dagger.LoggedInScope
import io.reactivex.Single
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * A no-op implementation of [ImageCompressor].
 *
 * [compress] never emits any items.
 */
@ContributesBinding(LoggedInScope::class)
object NoOpImageCompressor : ImageCompressor {
  override fun compress(uri: Uri): Single<ImageCompressor.CompressionResult>{
    // never() neither succeeds nor errors, so subscribers wait indefinitely; any timeout must come
    // from the caller.
    return Single.never()
  }
}
