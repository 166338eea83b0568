package com.squareup.ui

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/** Hands each interaction the activity reports to whoever listens at the time. */
@SingleIn(LoggedInScope::class)
class RealUserInteraction @Inject constructor() : UserInteraction {
  private val interactions = PublishRelay.create<Unit>()

  override val userInteractions: Observable<Unit> = interactions

  override fun onUserInteraction() {
    interactions.accept(Unit)
  }
}
