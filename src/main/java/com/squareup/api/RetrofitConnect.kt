package com.squareup.api

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the Retrofit and the [ServiceCreator] for the Connect API server, with the session.
 */
@Qualifier
@Retention(RUNTIME)
annotation class RetrofitConnect
