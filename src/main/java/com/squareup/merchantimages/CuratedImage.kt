package com.squareup.merchantimages

import com.squareup.util.Optional
import io.reactivex.Observable

/** The image the merchant curated for their buyer screens. */
interface CuratedImage {
  /** Its address, as it changes; empty when the merchant has none. */
  fun merchantImageUri(): Observable<Optional<String>>
}
