package com.squareup.cardreader

import javax.inject.Qualifier

/** The id and info of the reader a buyer-facing display reaches through the POS. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BranRemoteReader
