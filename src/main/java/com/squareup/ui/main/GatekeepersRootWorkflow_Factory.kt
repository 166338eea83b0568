/*
 * Builds GatekeepersRootWorkflow instances for assisted injection. The instance holds a Provider
 * for each injected dependency, and get pairs the caller's wrapped root with a value taken from
 * each provider. The static create builds this factory from providers, while newInstance calls the
 * workflow constructor directly with resolved values.
 */
package com.squareup.ui.main

import com.squareup.container.PasscodeWorkflowFlags
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.settings.server.Features
import com.squareup.workflow1.Workflow
import javax.inject.Provider

class GatekeepersRootWorkflow_Factory(
  private val flags: Provider<PasscodeWorkflowFlags>,
  private val jail: Provider<JailKeeperGatekeeper>,
  private val systemPermissions: Provider<SystemPermissionsGatekeeper>,
  private val passcodes: Provider<PasscodeGatekeeper>,
  private val signOut: Provider<SignOutGateKeeper>,
  private val features: Provider<Features>,
  private val additionalGatekeepers: Provider<Set<@JvmSuppressWildcards Gatekeeper>>
) {
  /**
   * Each call resolves every provider again, so each workflow gets whatever instances the
   * providers hand out at that moment.
   */
  fun get(wrappedRoot: Workflow<Unit, Nothing, Any>): GatekeepersRootWorkflow {
    return newInstance(
        wrappedRoot,
        flags.get(),
        jail.get(),
        systemPermissions.get(),
        passcodes.get(),
        signOut.get(),
        features.get(),
        additionalGatekeepers.get()
    )
  }

  companion object {
    @JvmStatic
    fun create(
      flags: Provider<PasscodeWorkflowFlags>,
      jail: Provider<JailKeeperGatekeeper>,
      systemPermissions: Provider<SystemPermissionsGatekeeper>,
      passcodes: Provider<PasscodeGatekeeper>,
      signOut: Provider<SignOutGateKeeper>,
      features: Provider<Features>,
      additionalGatekeepers: Provider<Set<@JvmSuppressWildcards Gatekeeper>>
    ) = GatekeepersRootWorkflow_Factory(
        flags,
        jail,
        systemPermissions,
        passcodes,
        signOut,
        features,
        additionalGatekeepers
    )

    /**
     * Parameter order mirrors the GatekeepersRootWorkflow constructor, with the assisted wrapped
     * root first. Reordering either side would mis-wire dependencies of the same type.
     */
    @JvmStatic
    fun newInstance(
      wrappedRoot: Workflow<Unit, Nothing, Any>,
      flags: PasscodeWorkflowFlags,
      jail: JailKeeperGatekeeper,
      systemPermissions: SystemPermissionsGatekeeper,
      passcodes: PasscodeGatekeeper,
      signOut: SignOutGateKeeper,
      features: Features,
      additionalGatekeepers: Set<@JvmSuppressWildcards Gatekeeper>
    ) =
        GatekeepersRootWorkflow(
            wrappedRoot,
            flags,
            jail,
            systemPermissions,
            passcodes,
            signOut,
            features,
            additionalGatekeepers
        )
  }
}
