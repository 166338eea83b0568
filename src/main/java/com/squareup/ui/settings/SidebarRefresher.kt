package com.squareup.ui.settings

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/** Tells the settings applet's list of sections to show their values again after a change. */
@SingleIn(ActivityScope::class)
class SidebarRefresher @Inject constructor() {
  private val refreshes = PublishRelay.create<Unit>()

  fun refresh() = refreshes.accept(Unit)

  fun refreshes(): Observable<Unit> = refreshes
}
