/*
 * Reads the USE_V2_CARDREADERS feature once, on first access. It keeps that answer for the rest of
 * this object's life, and there is one object per logged-in scope.
 */
package com.squareup.cardreaders

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
class UseV2CardreadersFlag @Inject constructor(
  private val features: Features,
) {
  val v2CardreadersEnabled: Boolean
    get() = v2CardreadersEnabledLazy.value

  private val v2CardreadersEnabledLazy: Lazy<Boolean> = lazy {
    features.isEnabled(Features.Feature.USE_V2_CARDREADERS)
  }
}
