package com.squareup.server.analytics

import javax.inject.Qualifier

/** Marks the device setting that makes the event streams upload through WorkManager. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EventstreamUseWorkManager
