package com.squareup.http

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the OkHttpClient whose requests carry no session authorization.
 */
@Qualifier
@Retention(RUNTIME)
annotation class UnauthenticatedClient
