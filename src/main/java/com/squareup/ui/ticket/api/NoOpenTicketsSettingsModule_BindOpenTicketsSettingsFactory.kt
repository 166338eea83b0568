/*
 * Hands Dagger the settings of builds without open tickets: get() and the static
 * bindOpenTicketsSettings both call the module, so each call yields a new settings object whose
 * isOpenTicketsEnabled is false.
 */
package com.squareup.ui.ticket.api

import com.squareup.tickets.OpenTicketsSettings
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object NoOpenTicketsSettingsModule_BindOpenTicketsSettingsFactory : Factory<OpenTicketsSettings> {
  override fun get(): OpenTicketsSettings = bindOpenTicketsSettings()

  /**
   * This factory is an object, so create() has nothing to build and returns the one instance.
   */
  @JvmStatic
  fun create(): NoOpenTicketsSettingsModule_BindOpenTicketsSettingsFactory = this

  @JvmStatic
  fun bindOpenTicketsSettings(): OpenTicketsSettings =
      Preconditions.checkNotNull(NoOpenTicketsSettingsModule.bindOpenTicketsSettings(), "Cannot return null from a non-@Nullable @Provides method")
}
