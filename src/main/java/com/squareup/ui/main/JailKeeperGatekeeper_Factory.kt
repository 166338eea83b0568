/*
 * Dagger factory for JailKeeperGatekeeper: get asks both providers for a value on every call and
 * hands them to newInstance, which calls the constructor directly.
 */
package com.squareup.ui.main

import com.squareup.gatekeeper.Gatekeeping
import com.squareup.jailkeeper.JailKeeper
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class JailKeeperGatekeeper_Factory(
  private val param0: Provider<Gatekeeping>,
  private val param1: Provider<JailKeeper>,
) : Factory<JailKeeperGatekeeper> {
  public override fun `get`(): JailKeeperGatekeeper =
      newInstance(param0.`get`(), param1.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Gatekeeping>,
        param1: Provider<JailKeeper>): JailKeeperGatekeeper_Factory =
        JailKeeperGatekeeper_Factory(param0, param1)

    // Lets callers that already hold both dependencies build the gatekeeper without providers.
    @JvmStatic
    public fun newInstance(param0: Gatekeeping, param1: JailKeeper): JailKeeperGatekeeper
        = JailKeeperGatekeeper(param0, param1)
  }
}
