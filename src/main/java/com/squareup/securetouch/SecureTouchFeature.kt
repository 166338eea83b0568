package com.squareup.securetouch

import io.reactivex.Observable

/**
 * The app's side of the reader's secure touch feature: what the reader reports goes in through
 * the on* calls and out on [eventsFromReader]; what the app has for the reader comes out on
 * [eventsForReader].
 */
interface SecureTouchFeature {
  fun eventsForReader(): Observable<SecureTouchApplicationEvent>

  fun eventsFromReader(): Observable<SecureTouchFeatureEvent>

  fun onSecureTouchFeatureEvent(event: SecureTouchFeatureEvent)

  fun onSecureTouchEnabled()

  fun onSecureTouchDisabled()
}
