package com.squareup.server.coupon

import dagger.Module

/** The coupons service of release builds: the real one. */
@Module(includes = [CouponsServiceCommonModule::class])
abstract class CouponsServiceReleaseModule
