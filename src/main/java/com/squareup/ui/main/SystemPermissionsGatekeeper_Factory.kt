/*
 * Dagger factory for SystemPermissionsGatekeeper. Each get pulls a Gatekeeping and a
 * SystemPermissionsPresenter from its two providers and passes them to newInstance, which calls
 * the constructor directly.
 */
package com.squareup.ui.main

import com.squareup.gatekeeper.Gatekeeping
import com.squareup.ui.systempermissions.SystemPermissionsPresenter
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Creates [SystemPermissionsGatekeeper] instances from their providers.
 */
class SystemPermissionsGatekeeper_Factory(
  private val param0: Provider<Gatekeeping>,
  private val param1: Provider<SystemPermissionsPresenter>
) : Factory<SystemPermissionsGatekeeper> {
  /**
   * Both providers are read on every call, and newInstance runs each time, so each get builds a
   * new gatekeeper.
   */
  override fun get(): SystemPermissionsGatekeeper =
      newInstance(
          param0.get(), param1.get()
      )

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<Gatekeeping>,
      param1: Provider<SystemPermissionsPresenter>
    ): SystemPermissionsGatekeeper_Factory =
        SystemPermissionsGatekeeper_Factory(
            param0, param1
        )

    // Builds from instances that are already resolved, without going through providers.
    @JvmStatic
    fun newInstance(
      param0: Gatekeeping,
      param1: SystemPermissionsPresenter
    )
        : SystemPermissionsGatekeeper =
        SystemPermissionsGatekeeper(
            param0, param1
        )
  }
}
