package com.squareup.http

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the Connect API version sent in the Square-Version header.
 */
@Qualifier
@Retention(RUNTIME)
annotation class ConnectVersion
