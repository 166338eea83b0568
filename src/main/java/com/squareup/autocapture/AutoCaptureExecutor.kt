package com.squareup.autocapture

import javax.inject.Qualifier

/** The background executor on which the auto-capture timers count down. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AutoCaptureExecutor
