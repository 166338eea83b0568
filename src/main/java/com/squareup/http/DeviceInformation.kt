package com.squareup.http

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifies the device description that goes into the user agent.
 */
@Qualifier
@Retention(RUNTIME)
annotation class DeviceInformation
