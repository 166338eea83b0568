package com.squareup.api

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the Retrofit and the [ServiceCreator] whose calls carry no session.
 */
@Qualifier
@Retention(RUNTIME)
annotation class RetrofitUnauthenticated
