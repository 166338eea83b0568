package com.squareup.tmn

import javax.inject.Inject

/** The production delayer: transactions run at full speed, with no delay at any hook. */
class ProdMiryoWorkerDelayer @Inject constructor() : MiryoWorkerDelayer {
  override fun maybeDelayBeforeWriteNotify() = Unit

  override fun maybeDelayAfterWriteNotify() = Unit

  override fun maybeDelayAfterFirstRoundTripAfterMiryo() = Unit

  override fun reset() = Unit
}
