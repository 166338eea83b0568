package com.squareup.thread

import javax.inject.Qualifier

/**
 * Work on the app's audio thread: its HandlerThread, executor, enforcer and scheduler.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AudioThread
