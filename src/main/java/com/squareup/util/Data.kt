package com.squareup.util

import javax.inject.Qualifier

/** Marks the app's private data directory. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Data
