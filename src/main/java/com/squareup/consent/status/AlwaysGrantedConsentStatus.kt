package com.squareup.consent.status

import com.squareup.dagger.AppScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * The default implementation of [ConsentStatus] that will always grant consent for any given
 * category.
 */
@ContributesBinding(scope = AppScope::class)
object AlwaysGrantedConsentStatus : ConsentStatus {
  /**
   * Every category gets a one-shot flow that emits true and then completes.
   */
  override fun hasConsent(category: ConsentCategory): Flow<Boolean> {
    return flowOf(true)
  }
}
