/*
 * Reports consent initialization as already complete: the state flow starts at true and nothing
 * here changes it.
 */
package com.squareup.consent.status

import com.squareup.dagger.AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(scope = AppScope::class)
object AlwaysInitializedConsentInitializationStatus : ConsentInitializationStatus {
  override val initializationComplete = MutableStateFlow(true)
}
