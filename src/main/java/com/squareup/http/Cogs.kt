package com.squareup.http

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the OkHttpClient for catalog (cogs) calls, with a 60-second read timeout.
 */
@Qualifier
@Retention(RUNTIME)
annotation class Cogs
