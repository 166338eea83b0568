package com.squareup.scales

import io.reactivex.Observable

/** The tracker where scales aren't supported: no scale is ever connected. */
object NoopScaleTracker : ScaleTracker {
  override val connectedScales: Observable<Map<ScaleTracker.HardwareScale, ScaleTracker.Scale>> =
    Observable.just(emptyMap())
}
