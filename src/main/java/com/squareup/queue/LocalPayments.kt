package com.squareup.queue

import javax.inject.Qualifier

/** Qualifies the queue of payments taken while offline from the bills server, and its parts. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalPayments
