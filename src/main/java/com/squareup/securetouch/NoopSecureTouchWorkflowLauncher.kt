/*
 * Contributes the SecureTouchWorkflowLauncher binding in activity scope. Its launch ignores both
 * the parent scope and the request data and just returns Unit.
 */
package com.squareup.securetouch

import com.squareup.dagger.ActivityScope
import com.squareup.ui.main.RegisterTreeKey
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/** A [SecureTouchWorkflowLauncher] that does nothing when asked to launch. */
@ContributesBinding(ActivityScope::class)
class NoopSecureTouchWorkflowLauncher @Inject constructor(): SecureTouchWorkflowLauncher {

  override fun launch(
    parentScope: RegisterTreeKey,
    secureTouchPinRequestData: SecureTouchPinRequestData
  ) = Unit
}
