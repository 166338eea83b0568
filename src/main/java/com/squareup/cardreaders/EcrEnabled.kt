package com.squareup.cardreaders

import javax.inject.Qualifier

/**
 * The merchant's setting that turns the phone's own (embedded) reader on or off.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EcrEnabled
