package com.squareup.api

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies a service made by a [ServiceCreator] that calls the real server, for modules that wrap or replace it.
 */
@Qualifier
@Retention(RUNTIME)
annotation class RealService
