package com.squareup.user

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the token of the logged-in user (the unit).
 */
@Qualifier
@Retention(RUNTIME)
annotation class UserToken
