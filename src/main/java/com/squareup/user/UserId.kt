package com.squareup.user

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the id of the logged-in user.
 */
@Qualifier
@Retention(RUNTIME)
annotation class UserId
