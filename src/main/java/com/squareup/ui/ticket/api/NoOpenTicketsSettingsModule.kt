package com.squareup.ui.ticket.api

import com.squareup.tickets.OpenTicketsSettings
import dagger.Module
import dagger.Provides

/** For builds without open tickets: they are never enabled. */
@Module
object NoOpenTicketsSettingsModule {
  @Provides fun bindOpenTicketsSettings(): OpenTicketsSettings =
    object : OpenTicketsSettings {
      override val isOpenTicketsEnabled = false
    }
}
