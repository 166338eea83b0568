/*
 * Relays a Unit signal each time fireOnConfigurationMaybeChanged is called; the publish relay
 * holds no value, so subscribers only see fires made after they subscribe.
 */
package com.squareup.android.activity

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.util.AndroidConfigurationChangeMonitor
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(AppScope::class)
class RealAndroidConfigurationChangeMonitor @Inject constructor() :
  AndroidConfigurationChangeMonitor {

  private val _onConfigurationMaybeChanged: PublishRelay<Unit> = PublishRelay.create()

  override val onConfigurationMaybeChanged: Observable<Unit> = _onConfigurationMaybeChanged

  override fun fireOnConfigurationMaybeChanged() {
    _onConfigurationMaybeChanged.accept(Unit)
  }
}
