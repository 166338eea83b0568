package com.squareup.cardreaders

import io.reactivex.Observable

/**
 * Tells the card reader code whether the app is in the foreground, so readers are paused and
 * resumed with it.
 */
interface CardreadersLifecycleListener {
  /**
   * Emits true while an activity of the app is resumed, false once it is paused.
   */
  fun isResumed(): Observable<Boolean>
}
