package com.squareup.queue

import javax.inject.Qualifier

/** Qualifies the queue of authorized payments waiting to be captured, and its parts. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PendingCaptures
