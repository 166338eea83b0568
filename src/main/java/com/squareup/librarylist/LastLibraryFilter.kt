package com.squareup.librarylist

import javax.inject.Qualifier

/** The stored library filter the checkout library list last showed. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LastLibraryFilter
