package com.squareup.server.api

import dagger.Module

/** A release build's Connect service: the one made over the Connect API's server. */
@Module(includes = [ConnectServiceModule::class])
object ConnectServiceReleaseModule
