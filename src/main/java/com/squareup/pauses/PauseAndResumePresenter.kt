/*
 * Tracks whether the activity is resumed and relays each resume and pause to listeners while their
 * Mortar scopes live; running is updated before listeners are called, so they read the new state.
 */
package com.squareup.pauses

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * The activity's [PauseAndResumeRegistrar]: the activity calls [activityResumed] and
 * [activityPaused] from its own onResume and onPause.
 */
@SingleIn(ActivityScope::class)
class PauseAndResumePresenter @Inject constructor() : PauseAndResumeRegistrar {
  private val running = BehaviorRelay.createDefault(false)
  /**
   * Calls follow registration order; adding the same listener again changes nothing.
   */
  private val listeners = LinkedHashSet<PausesAndResumes>()

  override fun register(
    scope: MortarScope,
    listener: PausesAndResumes
  ) {
    scope.register(object : Scoped {
      override fun onEnterScope(scope: MortarScope) {
        listeners += listener
        if (running.value == true) listener.onResume()
      }

      override fun onExitScope() {
        listeners -= listener
      }
    })
  }

  override fun isRunningState(): Observable<Boolean> = running.distinctUntilChanged()

  fun activityResumed() {
    running.accept(true)
    // A copy is iterated, so a listener that enters or leaves a scope in its callback doesn't
    // alter the set mid-loop.
    listeners.toList().forEach { it.onResume() }
  }

  fun activityPaused() {
    running.accept(false)
    listeners.toList().forEach { it.onPause() }
  }
}
