package com.squareup.server.loyalty

import dagger.Module

/** The loyalty service of release builds: the real one. */
@Module(includes = [LoyaltyServiceCommonModule::class])
abstract class LoyaltyServiceReleaseModule
