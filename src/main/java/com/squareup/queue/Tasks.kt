package com.squareup.queue

import javax.inject.Qualifier

/** Qualifies the logged-in user's queue of server tasks other than payments, and its parts. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Tasks
