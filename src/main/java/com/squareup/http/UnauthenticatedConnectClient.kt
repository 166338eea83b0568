package com.squareup.http

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the OkHttpClient for the Connect API whose requests carry the Connect version but no session.
 */
@Qualifier
@Retention(RUNTIME)
annotation class UnauthenticatedConnectClient
