package com.squareup

import javax.inject.Qualifier

/** The stored day the O1 reminder was last shown. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class O1Reminder
