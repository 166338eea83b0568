package com.squareup.brandaudio

import io.reactivex.Observable

/**
 * A settings interface that manages whether or not card network sounds are played.
 */
interface PaymentSoundSettings {
  var allowCardNetworkSounds: Boolean
  /**
   * Stream of allowCardNetworkSounds values for callers that react to changes.
   */
  val allowCardNetworkSoundsObservable: Observable<Boolean>
}
