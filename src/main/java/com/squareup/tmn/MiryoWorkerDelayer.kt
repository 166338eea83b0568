package com.squareup.tmn

/**
 * Hooks around the card write of a TMN transaction where a delay can be put, so that the timing
 * windows in which a miryo arises can be reproduced.
 */
interface MiryoWorkerDelayer {
  fun maybeDelayBeforeWriteNotify()

  fun maybeDelayAfterWriteNotify()

  fun maybeDelayAfterFirstRoundTripAfterMiryo()

  fun reset()
}
