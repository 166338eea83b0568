package com.squareup.thread

import javax.inject.Qualifier

/**
 * Work on the app's single file-IO thread: its HandlerThread, executors, enforcer, scheduler and
 * dispatcher.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FileThread
