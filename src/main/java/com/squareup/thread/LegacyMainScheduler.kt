package com.squareup.thread

import javax.inject.Qualifier

/**
 * The legacy main-thread scheduler, which runs work at once when already on the main thread.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LegacyMainScheduler
