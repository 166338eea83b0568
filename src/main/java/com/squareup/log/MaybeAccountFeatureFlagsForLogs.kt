/*
 * Reports every Feature flag's enabled state for logs, keyed by enum name, but only when a user id
 * is present.
 */
package com.squareup.log

import com.squareup.dagger.AppScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.user.MaybeUserId
import shadow.com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Provider

@ContributesBinding(AppScope::class)
class MaybeAccountFeatureFlagsForLogs @Inject constructor(
  @MaybeUserId private val userId: Provider<String?>,
  private val features: Features
) : FeatureFlagsForLogs {

  override fun getFlags(): Map<String, Boolean> {
    // A null, empty or whitespace-only id yields an empty map, and features is then never queried.
    return if (userId.get().isNullOrBlank()) {
      emptyMap()
    } else {
      Feature.values().associate { feature -> Pair(feature.name, features.isEnabled(feature)) }
    }
  }
}
