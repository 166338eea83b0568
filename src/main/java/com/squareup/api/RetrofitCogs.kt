package com.squareup.api

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the Retrofit and the [ServiceCreator] for catalog (cogs) calls, on the client with the long read timeout.
 */
@Qualifier
@Retention(RUNTIME)
annotation class RetrofitCogs
