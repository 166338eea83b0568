package com.squareup.securetouch

import io.reactivex.Observable
import javax.inject.Inject

/** For apps without secure touch: nothing goes to the reader and what it reports is dropped. */
class NoSecureTouchFeature @Inject constructor() : SecureTouchFeature {
  override fun eventsForReader(): Observable<SecureTouchApplicationEvent> = Observable.never()

  override fun eventsFromReader(): Observable<SecureTouchFeatureEvent> = Observable.never()

  override fun onSecureTouchFeatureEvent(event: SecureTouchFeatureEvent) = Unit

  override fun onSecureTouchEnabled() = Unit

  override fun onSecureTouchDisabled() = Unit
}
