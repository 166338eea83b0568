/*
 * Binds a singleton AddOnsTracker in the logged-in scope that reports Unknown for every add-on.
 */
package com.squareup.addons

import com.squareup.addons.model.AddOnIdentifier
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * No-op AddOnsTracker that always reports the Unknown state.
 */
@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class NoOpAddOnsTracker @Inject constructor() : AddOnsTracker {
  override fun addOnState(addOn: AddOnIdentifier): Observable<AddOnInstallationState> {
    // Emits Unknown once and completes, whatever add-on is passed.
    return Observable.just(AddOnInstallationState.Unknown)
  }
}
