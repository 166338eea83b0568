/*
 * Builds PasscodeGatekeeper for Dagger. create only wraps the four providers, and nothing is
 * resolved until get() runs. Each get() call pulls one value from each provider and passes them by
 * position to the constructor, so every call builds a new gatekeeper. The parameter order must
 * match the constructor: Gatekeeping, LockScreenMonitor, PermissionScreenWorkflow,
 * LockScreenWorkflow.
 */
package com.squareup.ui.main

import com.squareup.gatekeeper.Gatekeeping
import com.squareup.permissions.ui.LockScreenMonitor
import com.squareup.teammanagement.auth.lockscreen.LockScreenWorkflow
import com.squareup.teammanagement.auth.permissionscreen.PermissionScreenWorkflow
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class PasscodeGatekeeper_Factory(
  private val param0: Provider<Gatekeeping>,
  private val param1: Provider<LockScreenMonitor>,
  private val param2: Provider<PermissionScreenWorkflow>,
  private val param3: Provider<LockScreenWorkflow>
) : Factory<PasscodeGatekeeper> {
  override fun get(): PasscodeGatekeeper =
      newInstance(param0.get(), param1.get(), param2.get(), param3.get())

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<Gatekeeping>,
      param1: Provider<LockScreenMonitor>,
      param2: Provider<PermissionScreenWorkflow>,
      param3: Provider<LockScreenWorkflow>
    ): PasscodeGatekeeper_Factory = PasscodeGatekeeper_Factory(param0, param1, param2, param3)

    @JvmStatic
    fun newInstance(
      param0: Gatekeeping,
      param1: LockScreenMonitor,
      param2: PermissionScreenWorkflow,
      param3: LockScreenWorkflow
    ): PasscodeGatekeeper = PasscodeGatekeeper(param0, param1, param2, param3)
  }
}
