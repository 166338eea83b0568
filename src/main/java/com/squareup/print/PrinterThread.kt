package com.squareup.print

import javax.inject.Qualifier

/** What runs printer work off the main thread. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PrinterThread
