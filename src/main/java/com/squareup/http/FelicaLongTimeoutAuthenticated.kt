package com.squareup.http

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the authenticated OkHttpClient, Retrofit and service creator whose calls have a 60-second budget.
 */
@Qualifier
@Retention(RUNTIME)
annotation class FelicaLongTimeoutAuthenticated
