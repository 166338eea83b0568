package com.squareup.api

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the session id (personal data) of the logged-in session.
 */
@Qualifier
@Retention(RUNTIME)
annotation class SessionIdPII
