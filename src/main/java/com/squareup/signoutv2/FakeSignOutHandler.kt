/*
 * Binds an activity-scoped sign-out handler with one instance per scope, whose attempt stream
 * emits nothing and whose attempt request is ignored.
 */
package com.squareup.signoutv2

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class)
class FakeSignOutHandler @Inject constructor() : SignOutHandler {
  /**
   * Observable.never() neither emits nor completes, so subscribers wait with no events.
   */
  override val signOutAttempt: Observable<Unit> = Observable.never()

  override fun attemptSignOut() {}
}
