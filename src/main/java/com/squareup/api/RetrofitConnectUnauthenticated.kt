package com.squareup.api

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the Retrofit and the [ServiceCreator] for the Connect API server, without the session.
 */
@Qualifier
@Retention(RUNTIME)
annotation class RetrofitConnectUnauthenticated
