package com.squareup.print

import javax.inject.Qualifier

/** The ids of the logged-in user's printer stations, as the user's preferences keep them. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PrinterStationUuids
