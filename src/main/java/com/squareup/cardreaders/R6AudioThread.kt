package com.squareup.cardreaders

import javax.inject.Qualifier

/**
 * The serial executor that audio (R4/R6) reader samples are recorded and fed on.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class R6AudioThread
