package com.squareup.api

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the [com.squareup.http.Server] of the Connect API.
 */
@Qualifier
@Retention(RUNTIME)
annotation class Connect
