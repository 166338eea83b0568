package com.squareup

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the application id of the app that embeds the Reader SDK, null outside the SDK.
 */
@Qualifier
@Retention(RUNTIME)
annotation class ReaderSdkApplicationId
