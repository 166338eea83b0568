package com.squareup.ui.ticket.api

import dagger.Module

/** For builds without open tickets, like the Reader SDK's: their settings say they are off. */
@Module(includes = [NoOpenTicketsSettingsModule::class])
object NoOpenTicketsModule
