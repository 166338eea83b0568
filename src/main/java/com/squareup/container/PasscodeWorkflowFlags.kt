/*
 * Exposes whether the passcode workflow feature is on as a StateFlow whose first value is read
 * from Features at construction. While its Mortar scope is active, each gatekeeper update re-reads
 * the feature and writes the result. Because StateFlow skips values equal to the current one,
 * collectors see only real changes.
 */
package com.squareup.container

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.gatekeeper.Gatekeeping
import com.squareup.settings.server.Features
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import shadow.com.squareup.anvil.annotations.ContributesMultibinding
import shadow.com.squareup.mortar.asCoroutineScope
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

@SingleIn(ActivityScope::class)
@ForScope(ActivityScope::class)
@ContributesMultibinding(ActivityScope::class)
public class PasscodeWorkflowFlags @Inject constructor(
  private val features: Features,
  private val gatekeeping: Gatekeeping
) : Scoped {
  private val enabled: MutableStateFlow<Boolean> =
      MutableStateFlow(features.isEnabled(Features.Feature.PASSCODE_WORKFLOW))
  public val passcodeWorkflowEnabled: StateFlow<Boolean>
    get() = enabled
  override fun onEnterScope(scope: MortarScope) {
    // Collection runs in a coroutine scope taken from the Mortar scope, so onExitScope has nothing
    // of its own to cancel.
    scope.asCoroutineScope().launch {
      gatekeeping.onUpdateGatekeepers.collect {
        enabled.value =
            features.isEnabled(Features.Feature.PASSCODE_WORKFLOW)
      }
    }
  }

  override fun onExitScope() = Unit
}
