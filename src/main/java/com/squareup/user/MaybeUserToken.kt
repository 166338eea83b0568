package com.squareup.user

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the user token of the account status, null while there is no user.
 */
@Qualifier
@Retention(RUNTIME)
annotation class MaybeUserToken
