package com.squareup.http.useragent

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the app's identifier that starts the User-Agent.
 */
@Qualifier
@Retention(RUNTIME)
annotation class UserAgentId
