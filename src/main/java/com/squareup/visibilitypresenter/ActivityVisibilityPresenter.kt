package com.squareup.visibilitypresenter

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/** One per activity scope; the activity's scope registrar holds it. The activity tells it when it is shown. */
class ActivityVisibilityPresenter {
  private val visible = BehaviorRelay.createDefault(true)

  /** Whether the activity is shown (resumed), now and as it changes. */
  fun activityVisible(): Observable<Boolean> = visible.distinctUntilChanged()

  fun setActivityVisible(isVisible: Boolean) = visible.accept(isVisible)
}
