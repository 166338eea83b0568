/*
 * Reports whether the business address still needs validation by combining a feature flag with a
 * persisted boolean, and lets callers set that boolean either way; the two setters feed the same
 * stream.
 */
package com.squareup.requestingbusinessaddress

import com.f2prateek.rx.preferences2.Preference
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.REQUEST_BUSINESS_ADDRESS_BADGE
import com.squareup.thread.Main
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject

class RealRequestBusinessAddressMonitor
@Inject constructor(
  @HasUserResolvedBusinessAddress private val hasUserResolvedBusinessAddress: Preference<Boolean>,
  private val features: Features,
  @Main private val mainScheduler: Scheduler
) : RequestBusinessAddressMonitor {
  override fun addressRequiresValidation(): Observable<Boolean> {
    return features
        .enabled(REQUEST_BUSINESS_ADDRESS_BADGE)
        .switchMap {
          if (it) {
            // The value is negated, so the default stored false emits true and validation is still
            // required.
            hasUserResolvedBusinessAddress.asObservable().map { hasResolvedAddress -> !hasResolvedAddress }
          } else {
            Observable.just(false)
          }
        }
        .observeOn(mainScheduler)
  }

  override fun setBusinessAddressVerified() {
    hasUserResolvedBusinessAddress.set(true)
  }

  override fun setBusinessAddressUnverified() {
    hasUserResolvedBusinessAddress.set(false)
  }
}
