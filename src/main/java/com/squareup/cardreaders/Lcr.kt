package com.squareup.cardreaders

import javax.inject.Qualifier

/**
 * The handler of the thread that runs the card reader library (LCR): every call into the native
 * features is made there.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Lcr
