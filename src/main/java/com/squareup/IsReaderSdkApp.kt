package com.squareup

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the Boolean that tells whether the running app is one that embeds the Reader SDK.
 */
@Qualifier
@Retention(RUNTIME)
annotation class IsReaderSdkApp
