package com.squareup.http.useragent

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the User-Agent header value of the SDK's HTTP calls.
 */
@Qualifier
@Retention(RUNTIME)
annotation class UserAgent
