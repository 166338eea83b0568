package com.squareup.wavpool.swipe

import io.reactivex.Observable

interface HeadsetConnectionListener {
  /** The headset jack's state now, then each change. */
  fun onHeadsetStateChanged(): Observable<HeadsetConnectionState>
}
