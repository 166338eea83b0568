package com.squareup.cardreaders

import javax.inject.Qualifier

/**
 * Whether the card reader library writes its own logs, as it is told when the card reader feature
 * is initialized.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeLoggingEnabled
