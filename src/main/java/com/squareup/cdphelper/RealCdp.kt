package com.squareup.cdphelper

import javax.inject.Qualifier

/** Marks the [CdpAnalyticsFactory] whose clients always send to the real CDP. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RealCdp
