package com.squareup

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the app's own instance of a type (its Gson), as opposed to a library's.
 */
@Qualifier
@Retention(RUNTIME)
annotation class Register
