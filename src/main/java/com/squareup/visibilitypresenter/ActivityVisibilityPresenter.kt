package com.squareup.visibilitypresenter

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/** One per activity scope; the activity's scope registrar holds it. It knows whether the activity is in front. */
class ActivityVisibilityPresenter {
  private val visible = BehaviorRelay.createDefault(false)

  fun activityResumed() = visible.accept(true)

  fun activityPaused() = visible.accept(false)

  /** Whether the activity is in front now, then each change. */
  fun visibility(): Observable<Boolean> = visible.distinctUntilChanged()
}
