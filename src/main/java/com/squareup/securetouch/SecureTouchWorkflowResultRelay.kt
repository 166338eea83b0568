package com.squareup.securetouch

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/** Hands the end of each secure touch PIN entry to the screens of the activity that started it. */
@SingleIn(ActivityScope::class)
class SecureTouchWorkflowResultRelay @Inject constructor() : SecureTouchResultRelay {
  private val results = PublishRelay.create<SecureTouchResult>()

  fun onResult(result: SecureTouchResult) = results.accept(result)

  override fun secureTouchResult(): Observable<SecureTouchResult> = results
}
