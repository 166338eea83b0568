package com.squareup.api

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the Retrofit and the [ServiceCreator] whose calls carry the session's authorization.
 */
@Qualifier
@Retention(RUNTIME)
annotation class RetrofitAuthenticated
